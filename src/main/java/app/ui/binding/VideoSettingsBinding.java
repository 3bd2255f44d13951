/*
 * Binds a dialog layout to three variables: a MovieDetailViewModel (pageState), the VideoCcDialog
 * (listViewModel) and the main view model, which supplies localized strings. Five LiveData sources
 * are observed: the dialog's loading flag, the strings, isLiked, isCollected and channelList. Each
 * change, like each setVariable call, sets a dirty bit and requests a rebind. executeBindings
 * clears the flags, reads only the sources whose masks match, derives loading, liked and collected
 * flags, and applies visibility, selection, adapter, list and text updates. Taps on seven views
 * reach onClick by id and toggle loading, shift lastPosition by 500, or dismiss the dialog.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.AccountStrings;
import app.model.bean.EpisodeBean;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MovieDetailViewModel;
import app.dialog.ProgressUpdater;
import app.dialog.VideoCcDialog;
import app.ui.adapter3.DialogVideoAdapter;
import app.ui3.NonNullLiveData;
import app.ui3.ToastUtils;
import app.ui3.ViewBindingsKt;
import app.viewmodel.LocaleUtils;
import app.viewmodel.MainViewModel;

import callback.ClickHandler;

import widget.CustomToolbar;

import java.util.Iterator;
import java.util.List;

public final class VideoSettingsBinding extends ListScreenBinding4 implements ClickHandler.ClickListener {
   // Bits 1-16: observed LiveData fields 0-4; 32-128: bound variables; 256: full rebind;
   // 512-4096: branch flags set while binding.
   public long dirtyFlags;
   /**
    * The listener wiring in executeBindings decides which view fires which id: tvSubtitle 1,
    * thumbnailTwo 2, thumbnailThree 3, tvTitle 4, tvAction 5, ivClose 6, tvEmpty 7.
    */
   public final ClickHandler onAdvanceClick;
   public final ClickHandler onDelayClick;
   public final ClickHandler onFifthClick;
   public final ClickHandler onFourthClick;
   public final ClickHandler onOriginalClick;
   public final ClickHandler onSecondClick;
   public final ClickHandler onThirdClick;
   /**
    * The three thumbnails are held here rather than in the base class and are filled by the
    * constructor from slots 4 to 6.
    */
   public final ImageView thumbnailOne;
   public final ImageView thumbnailThree;
   public final ImageView thumbnailTwo;

   public VideoSettingsBinding(DataBindingComponent bindingComponent, View root) {
      // 15 slots and no id map, so every view is reached through the bindings array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
   }

   private VideoSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[13], (CustomToolbar)bindings[10], (RelativeLayout)bindings[11], (RecyclerView)bindings[7], (RelativeLayout)bindings[2], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[14], (TextView)bindings[12], (View)bindings[8]);
      // The -1 is overwritten by invalidateAll at the end of the constructor with the full-rebind
      // bit 256.
      this.dirtyFlags = -1L;
      this.ivClose.setTag((Object)null);
      this.headerBar.setTag((Object)null);
      this.rlContent.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.thumbnailOne = (ImageView)bindings[4];
      this.thumbnailOne.setTag((Object)null);
      this.thumbnailTwo = (ImageView)bindings[5];
      this.thumbnailTwo.setTag((Object)null);
      this.thumbnailThree = (ImageView)bindings[6];
      this.thumbnailThree.setTag((Object)null);
      this.rvList.setTag((Object)null);
      this.rlFooter.setTag((Object)null);
      this.tvTitle.setTag((Object)null);
      this.tvSubtitle.setTag((Object)null);
      this.tvHint.setTag((Object)null);
      this.tvEmpty.setTag((Object)null);
      this.tvAction.setTag((Object)null);
      this.divider.setTag((Object)null);
      // Stores this binding under the library's dataBinding tag on the root.
      root.setTag(R.id.dataBinding, this);
      // Ids 1 to 7 must match the cases in onClick.
      this.onAdvanceClick = new ClickHandler(this, 4);
      this.onDelayClick = new ClickHandler(this, 1);
      this.onOriginalClick = new ClickHandler(this, 5);
      this.onSecondClick = new ClickHandler(this, 2);
      this.onThirdClick = new ClickHandler(this, 6);
      this.onFourthClick = new ClickHandler(this, 3);
      this.onFifthClick = new ClickHandler(this, 7);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int callbackArg) {
      switch(callbackArg) {
      // Id 1 (tvSubtitle) sets isLiked to true, clears selected on every EpisodeBean in
      // channelList, then dismisses; the dismiss also runs when the view model is null.
      case 1:
         VideoCcDialog closeDialog = this.listViewModel;
         if (closeDialog != null) {
            MovieDetailViewModel closeModel = closeDialog.viewModel;
            if (closeModel != null) {
               androidx.lifecycle.MutableLiveData<Boolean> likedData = closeModel.isLiked;
               if (likedData != null) {
                  likedData.setValue(true);
               }

               androidx.lifecycle.LiveData channelData = closeModel.channelList;
               if (channelData != null) {
                  List channels = (List)channelData.getValue();
                  if (channels != null) {
                     Iterator iterator = ((Iterable)channels).iterator();

                     while(iterator.hasNext()) {
                        ((EpisodeBean)iterator.next()).selected = false;
                     }
                  }
               }
            }

            closeDialog.dismiss();
         }
         break;
      // Id 2 (thumbnailTwo) clears loading and removes any queued progressUpdater run from the
      // handler.
      case 2:
         VideoCcDialog stopDialog = this.listViewModel;
         if (stopDialog != null) {
            stopDialog.loadingLiveData.setValue(false);
            stopDialog.handler.removeCallbacks(stopDialog.progressUpdater);
         }
         break;
      // Id 3 (thumbnailThree) sets loading, then removes before posting, so progressUpdater is
      // queued once instead of stacking up on repeated taps.
      case 3:
         VideoCcDialog startDialog = this.listViewModel;
         if (startDialog != null) {
            startDialog.loadingLiveData.setValue(true);
            Handler handler = startDialog.handler;
            ProgressUpdater progressUpdater = startDialog.progressUpdater;
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
         }
         break;
      // Id 4 (tvTitle) only dismisses and leaves all state unchanged.
      case 4:
         androidx.fragment.app.DialogFragment dismissDialog = this.listViewModel;
         if (dismissDialog != null) {
            dismissDialog.dismiss();
         }
         break;
      // Id 5 (tvAction) moves lastPosition back by 500 and shows the new value divided by 1000:
      // from 0 it becomes -500 and the toast gets "-0.5".
      case 5:
         VideoCcDialog delayDialog = this.listViewModel;
         if (delayDialog != null) {
            MovieDetailViewModel delayModel = delayDialog.viewModel;
            if (delayModel != null) {
               delayModel.lastPosition -= 500L;
               delayDialog.syncProgress();
               // The toast text comes from the static MainViewModel.viewModel, not from the bound
               // mainViewModel field.
               ToastUtils.show(0, LocaleUtils.format2(MainViewModel.viewModel.countriesState.getValue().getVideo_sub_delay_content(), String.valueOf(delayModel.lastPosition / 1000.0F)));
            }
         }
         break;
      // Id 6 (ivClose) resets lastPosition to 0; syncProgress and the toast run even when the view
      // model is null.
      case 6:
         VideoCcDialog resetDialog = this.listViewModel;
         if (resetDialog != null) {
            MovieDetailViewModel resetModel = resetDialog.viewModel;
            if (resetModel != null) {
               resetModel.lastPosition = 0L;
            }

            resetDialog.syncProgress();
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.getValue().getVideo_sub_back_to_original());
         }
         break;
      // Id 7 (tvEmpty) advances lastPosition by 500: from 1000 it becomes 1500 and the toast shows
      // "1.5".
      case 7:
         VideoCcDialog advanceDialog = this.listViewModel;
         if (advanceDialog != null) {
            MovieDetailViewModel advanceModel = advanceDialog.viewModel;
            if (advanceModel != null) {
               advanceModel.lastPosition += 500L;
               advanceDialog.syncProgress();
               ToastUtils.show(0, LocaleUtils.format2(MainViewModel.viewModel.countriesState.getValue().getVideo_sub_advance_content(), String.valueOf(advanceModel.lastPosition / 1000.0F)));
            }
         }
         break;
      default:
         break;
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Flags are taken and cleared together, so a change that arrives during the bind is kept for
      // the next pass.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MovieDetailViewModel pageState = this.pageState;
      VideoCcDialog dialog = this.listViewModel;
      MainViewModel mainViewModel = this.mainViewModel;
      androidx.lifecycle.LiveData likedData;
      Boolean liked;
      boolean collected;
      List list;
      boolean likedFlag;
      // 381 = 1|4|8|16|32|64|256, the union of the masks for liked, collected and the list.
      if ((dirty & 381L) != 0L) {
         // 292 = 4|32|256: isLiked changed, pageState changed, or full rebind.
         if ((dirty & 292L) != 0L) {
            if (pageState != null) {
               likedData = pageState.isLiked;
            } else {
               likedData = null;
            }

            // Observes isLiked as slot 2, or drops the observation when pageState is null.
            this.updateLiveDataRegistration(2, likedData);
            if (likedData != null) {
               liked = (Boolean)likedData.getValue();
            } else {
               liked = null;
            }

            likedFlag = ViewDataBinding.safeUnbox(liked);
         } else {
            likedFlag = false;
            likedData = null;
            liked = null;
         }

         // 365 = 1|4|8|32|64|256, every input of thumbnailThree's visibility. Collected is read
         // here, and bit 4096 or 2048 records its value for the loading read below.
         long collectedDirty = dirty & 365L;
         if (collectedDirty != 0L) {
            androidx.lifecycle.LiveData collectedData;
            if (pageState != null) {
               collectedData = pageState.isCollected;
            } else {
               collectedData = null;
            }

            this.updateLiveDataRegistration(3, collectedData);
            collected = ViewDataBinding.safeUnbox(collectedData != null ? (Boolean)collectedData.getValue() : null);
            if (collectedDirty != 0L) {
               if (collected) {
                  dirty |= 4096L;
               } else {
                  dirty |= 2048L;
               }
            }
         } else {
            collected = false;
         }

         // 304 = 16|32|256: the list is re-read on a channelList change, a new pageState or a full
         // rebind.
         if ((dirty & 304L) != 0L) {
            androidx.lifecycle.LiveData channelData;
            if (pageState != null) {
               channelData = pageState.channelList;
            } else {
               channelData = null;
            }

            this.updateLiveDataRegistration(4, channelData);
            if (channelData != null) {
               list = (List)channelData.getValue();
            } else {
               list = null;
            }
         } else {
            list = null;
         }
      } else {
         collected = false;
         likedFlag = false;
         likedData = null;
         liked = null;
         list = null;
      }

      androidx.lifecycle.LiveData loadingData;
      Boolean loading;
      boolean notLoading;
      DialogVideoAdapter adapter;
      boolean notLoadingFlag;
      boolean loadingFlag;
      // 321 = 1|64|256 for loading. The adapter is fetched only on 320 = 64|256, so a loading
      // change alone does not replace it.
      if ((dirty & 321L) != 0L) {
         if (dialog != null) {
            loadingData = dialog.loadingLiveData;
         } else {
            loadingData = null;
         }

         this.updateLiveDataRegistration(0, loadingData);
         if (loadingData != null) {
            loading = (Boolean)loadingData.getValue();
         } else {
            loading = null;
         }

         loadingFlag = ViewDataBinding.safeUnbox(loading);
         notLoading = !loadingFlag;
         notLoadingFlag = ViewDataBinding.safeUnbox(notLoading);
         adapter = (dirty & 320L) != 0L && dialog != null ? (DialogVideoAdapter)dialog.adapterLazy.getValue() : null;
      } else {
         adapter = null;
         loadingData = null;
         loading = null;
         loadingFlag = false;
         notLoading = false;
         notLoadingFlag = false;
      }

      String cancelText;
      String videoOffText;
      String languageSetText;
      // 386 = 2|128|256 for the three strings; with no strings, all three texts are set to null.
      if ((dirty & 386L) != 0L) {
         NonNullLiveData<AccountStrings> stringsData;
         if (mainViewModel != null) {
            stringsData = mainViewModel.countriesState;
         } else {
            stringsData = null;
         }

         this.updateLiveDataRegistration(1, stringsData);
         AccountStrings strings;
         if (stringsData != null) {
            strings = stringsData.getValue();
         } else {
            strings = null;
         }

         if (strings != null) {
            languageSetText = strings.getVideo_lange_set();
            cancelText = strings.getC_cancel();
            videoOffText = strings.getVideo_off();
         } else {
            videoOffText = null;
            cancelText = null;
            languageSetText = null;
         }
      } else {
         videoOffText = null;
         cancelText = null;
         languageSetText = null;
      }

      // When collected is true (4096), loading is read again: a change to only isLiked or
      // isCollected does not match 321 and would otherwise leave loadingFlag false.
      if ((dirty & 4096L) != 0L) {
         if (dialog != null) {
            loadingData = dialog.loadingLiveData;
         }

         this.updateLiveDataRegistration(0, loadingData);
         loadingFlag = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : loading);
         notLoading = !loadingFlag;
      }

      // notLoading ends as collected && !loading. Example: collected true and loading false give
      // true, which sets bit 1024.
      long visibleDirty = dirty & 365L;
      if (visibleDirty != 0L) {
         if (!collected) {
            notLoading = false;
         }

         if (visibleDirty != 0L) {
            if (notLoading) {
               dirty |= 1024L;
            } else {
               dirty |= 512L;
            }
         }
      } else {
         notLoading = false;
      }

      boolean notLiked;
      // Under 1024, isLiked is read again for the same reason: 365 can match bits 1, 8 or 64
      // without matching 292.
      if ((dirty & 1024L) != 0L) {
         if (pageState != null) {
            likedData = pageState.isLiked;
         }

         this.updateLiveDataRegistration(2, likedData);
         likedFlag = ViewDataBinding.safeUnbox(likedData != null ? (Boolean)likedData.getValue() : liked);
         notLiked = !likedFlag;
      } else {
         notLiked = false;
      }

      long thumbnailDirty = dirty & 365L;
      // notLiked ends as collected && !loading && !liked, for thumbnailThree. Example: collected
      // true, loading false, liked true gives false.
      if (thumbnailDirty == 0L || !notLoading) {
         notLiked = false;
      }

      // Listeners are attached only on a full rebind, because the handlers are final.
      if ((dirty & 256L) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay(this.ivClose, 0, this.onThirdClick);
         ViewBindingsKt.setClickListenerWithDelay(this.thumbnailTwo, 0, this.onSecondClick);
         ViewBindingsKt.setClickListenerWithDelay(this.thumbnailThree, 0, this.onFourthClick);
         ViewBindingsKt.setClickListenerWithDelay(this.tvTitle, 0, this.onAdvanceClick);
         ViewBindingsKt.setClickListenerWithDelay(this.tvSubtitle, 0, this.onDelayClick);
         ViewBindingsKt.setClickListenerWithDelay(this.tvEmpty, 0, this.onFifthClick);
         ViewBindingsKt.setClickListenerWithDelay(this.tvAction, 0, this.onOriginalClick);
      }

      // headerBar, rlContent and thumbnailTwo get loadingFlag through setVisibleAnimated; rvList,
      // tvTitle and divider get it through setInvisibleAnimated; rlFooter gets its negation.
      if ((dirty & 321L) != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.headerBar, loadingFlag);
         ViewBindingsKt.setVisibleAnimated(this.rlContent, loadingFlag);
         ViewBindingsKt.setVisibleAnimated(this.thumbnailTwo, loadingFlag);
         ViewBindingsKt.setInvisibleAnimated(this.rvList, loadingFlag);
         ViewBindingsKt.setVisibleAnimated(this.rlFooter, notLoadingFlag);
         ViewBindingsKt.setInvisibleAnimated(this.tvTitle, loadingFlag);
         ViewBindingsKt.setInvisibleAnimated(this.divider, loadingFlag);
      }

      // thumbnailOne's visibility and tvSubtitle's selected state follow isLiked.
      if ((dirty & 292L) != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.thumbnailOne, likedFlag);
         ViewBindingsKt.setSelectedState(this.tvSubtitle, likedFlag);
      }

      if (thumbnailDirty != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.thumbnailThree, notLiked);
      }

      if ((dirty & 320L) != 0L) {
         ViewBindingsKt.setAdapter(this.rvList, adapter);
      }

      if ((dirty & 304L) != 0L) {
         ViewBindingsKt.submitList2(this.rvList, list);
      }

      // tvTitle shows the cancel string, tvSubtitle the video-off string and tvHint the
      // language-set string.
      if ((dirty & 386L) != 0L) {
         TextBindingAdapter.setText(this.tvTitle, cancelText);
         TextBindingAdapter.setText(this.tvSubtitle, videoOffText);
         TextBindingAdapter.setText(this.tvHint, languageSetText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 256 replaces other pending bits, which a full rebind covers.
         this.dirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Observed slot n marks bit 2 to the power n: 0 loading, 1 strings, 2 isLiked, 3
      // isCollected, 4 channelList. Only fieldId 0 marks a bit, and unknown slots return false.
      switch(localFieldId) {
      case 0:
         androidx.lifecycle.MutableLiveData loadingData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         NonNullLiveData stringsData = (NonNullLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      case 2:
         androidx.lifecycle.MutableLiveData likedData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }

         return changed;
      case 3:
         androidx.lifecycle.MutableLiveData collectedData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
               changed = true;
            }
         }

         return changed;
      case 4:
         androidx.lifecycle.MutableLiveData channelData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
               changed = true;
            }
         }

         return changed;
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Ids: 44 pageState sets bit 32, 17 listViewModel (the VideoCcDialog) sets 64, and 16
      // mainViewModel sets 128; any other id returns false.
      if (44 == variableId) {
         this.pageState = (MovieDetailViewModel)value;
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }

         this.notifyPropertyChanged(44);
         this.requestRebind();
      } else if (17 == variableId) {
         this.listViewModel = (VideoCcDialog)value;
         synchronized (this) {
            this.dirtyFlags |= 64L;
         }

         this.notifyPropertyChanged(17);
         this.requestRebind();
      } else {
         if (16 != variableId) {
            return false;
         }

         this.mainViewModel = (MainViewModel)value;
         synchronized (this) {
            this.dirtyFlags |= 128L;
         }

         this.notifyPropertyChanged(16);
         this.requestRebind();
      }

      return true;
   }
}
