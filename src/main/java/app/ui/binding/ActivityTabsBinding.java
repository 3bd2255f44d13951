/*
 * Binds a tab screen's header and tab strip to three variables: a SelectionViewModel supplying
 * edit mode and a selected count, a navigator supplying a download view model, and a MainViewModel
 * supplying edit and cancel labels. Variable setters and LiveData change callbacks each set a bit
 * in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. Three ClickHandlers route taps into onClick, which
 * finishes the navigator or toggles edit mode on the navigator's view model.
 */
package app.ui.binding;

import app.model.AccountStrings;
import an.AN;
import app.adapter.DownloadTaskViewModel;
import app.adapter.SelectionViewModel;
import adapters.TextBindingAdapter;
import app.base.FragmentHost;
import callback.ClickHandler;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.app.Activity;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.b.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabsBinding extends TabsBinding implements ClickHandler.ClickListener {
   /**
    * Views found by resource id rather than by binding tag, keyed to their slots in the array that
    * mapBindings fills; slots 8 and 9 follow the root at slot 0 and the tagged views at slots 1 to
    * 7.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Bit mask of the bindings that still have to be executed.
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final TextView selectedCountText;
   public final ClickHandler editClick;
   public final ClickHandler cancelClick;
   public final ClickHandler backClick;

   static {
      sViewsWithIds.put(R.id.clTitle, 8);
      sViewsWithIds.put(R.id.viewPager, 9);
   }

   public ActivityTabsBinding(DataBindingComponent component, View root) {
      // 10 is the size of the view array: root slot 0, tagged views 1 to 7, and the two id-mapped
      // views.
      this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
   }

   private ActivityTabsBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (ImageView) bindings[1], (TabLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (ViewPager2) bindings[9]);
      // Clearing each view's tag removes the marker mapBindings used to find it.
      this.logo.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.selectedCountText = (TextView) bindings[3];
      this.selectedCountText.setTag(null);
      this.tabLayout.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.countText.setTag(null);
      this.badgeText.setTag(null);
      // Storing the binding under the dataBinding tag lets it be looked up from the root view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The integer given to each ClickHandler is the sourceId passed back to onClick: 1 is back,
      // 2 is edit, 3 is cancel.
      this.editClick = new ClickHandler(this, 2);
      this.cancelClick = new ClickHandler(this, 3);
      this.backClick = new ClickHandler(this, 1);
      // Sets only the 0x100 bit, which every mask in executeBindings includes, so the first pass
      // binds every view.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      // Each branch does nothing while navigator is null, so taps before setVariable assigns it
      // are ignored. Source 1 finishes the navigator, 2 turns edit mode on, 3 turns it off, and
      // any other id does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               // The host's view model is cast to SelectionViewModel, so a view model of another
               // type throws ClassCastException here.
               FragmentHost host = this.navigator;
               if (host != null) {
                  ((SelectionViewModel) host.getViewModel()).editMode.setValue(Boolean.FALSE);
               }
            }
         } else {
            FragmentHost host = this.navigator;
            if (host != null) {
               ((SelectionViewModel) host.getViewModel()).editMode.setValue(Boolean.TRUE);
            }
         }
      } else {
         Activity activity = this.navigator;
         if (activity != null) {
            activity.finish();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshotting and clearing under the lock means a change that arrives while views are being
      // updated sets a fresh bit and triggers another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SelectionViewModel pagerAdapter = this.pagerAdapter;
      AN navigator = this.navigator;
      MainViewModel viewModel = this.viewModel;
      boolean editing;
      boolean notEditing;
      LiveData selectedCount;
      Integer selectedCountValue;
      boolean tabsVisible;
      String selectedCountString;
      // Edit mode is read whenever the adapter, editMode, selectedCount, loadingState, the
      // navigator or a full refresh is dirty, because the visibility of the count, the tabs and
      // the edit label all depend on it.
      if ((0x179L & dirtyFlags) != 0L) {
         LiveData editMode;
         if (pagerAdapter != null) {
            editMode = pagerAdapter.editMode;
         } else {
            editMode = null;
         }

         // Registers an observer under local id 3, so a later editMode change reaches
         // onFieldChange and sets bit 0x8.
         this.updateLiveDataRegistration(3, editMode);
         // safeUnbox turns a missing adapter or a null value into false, which means not editing.
         editing = ViewDataBinding.safeUnbox(editMode != null ? (Boolean) editMode.getValue() : null);
         notEditing = !editing;
         // Local bits 0x400 or 0x200 record which branch the count visibility needs; only 0x400
         // (not editing) later causes selectedCount to be read.
         if ((dirtyFlags & 0x138L) != 0L) {
            if (notEditing) {
               dirtyFlags |= 0x400L;
            } else {
               dirtyFlags |= 0x200L;
            }
         }

         // In the same way, 0x1000 marks that the edit label's visibility must come from
         // loadingState; while editing, loadingState is not read.
         if ((dirtyFlags & 0x169L) != 0L) {
            if (notEditing) {
               dirtyFlags |= 0x1000L;
            } else {
               dirtyFlags |= 0x800L;
            }
         }

         if ((dirtyFlags & 0x128L) != 0L) {
            tabsVisible = ViewDataBinding.safeUnbox(notEditing);
         } else {
            tabsVisible = false;
         }

         if ((dirtyFlags & 0x130L) != 0L) {
            if (pagerAdapter != null) {
               selectedCount = pagerAdapter.selectedCount;
            } else {
               selectedCount = null;
            }

            this.updateLiveDataRegistration(4, selectedCount);
            if (selectedCount != null) {
               selectedCountValue = (Integer) selectedCount.getValue();
            } else {
               selectedCountValue = null;
            }

            // A null adapter or a null count unboxes to 0, giving the text "0".
            selectedCountString = String.valueOf(ViewDataBinding.safeUnbox(selectedCountValue));
         } else {
            selectedCount = null;
            selectedCountValue = null;
            selectedCountString = null;
         }
      } else {
         editing = false;
         notEditing = false;
         selectedCount = null;
         selectedCountValue = null;
         tabsVisible = false;
         selectedCountString = null;
      }

      // 0x144 covers summaryText changes, a new navigator and a full refresh.
      long summaryChanged = dirtyFlags & 0x144L;
      Spanned summary;
      if (summaryChanged != 0L) {
         DownloadTaskViewModel taskViewModel;
         if (navigator != null) {
            taskViewModel = navigator.getDownloadViewModel();
         } else {
            taskViewModel = null;
         }

         LiveData summaryText;
         if (taskViewModel != null) {
            summaryText = taskViewModel.summaryText;
         } else {
            summaryText = null;
         }

         this.updateLiveDataRegistration(2, summaryText);
         if (summaryText != null) {
            summary = (Spanned) summaryText.getValue();
         } else {
            summary = null;
         }
      } else {
         summary = null;
      }

      // 0x182 covers countriesState changes, a new viewModel and a full refresh; both labels
      // become null when the state or its value is missing.
      long stringsChanged = dirtyFlags & 0x182L;
      boolean countVisible = true;
      String editLabel;
      String cancelLabel;
      if (stringsChanged != 0L) {
         NonNullLiveData<AccountStrings> countriesState;
         if (viewModel != null) {
            countriesState = viewModel.countriesState;
         } else {
            countriesState = null;
         }

         this.updateLiveDataRegistration(1, countriesState);
         AccountStrings strings;
         if (countriesState != null) {
            strings = countriesState.getValue();
         } else {
            strings = null;
         }

         if (strings != null) {
            editLabel = strings.getC_edit();
            cancelLabel = strings.getC_cancel();
         } else {
            cancelLabel = null;
            editLabel = null;
         }
      } else {
         cancelLabel = null;
         editLabel = null;
      }

      boolean editVisible;
      // Reached only when not editing. The edit label is shown exactly when loadingState holds
      // true, and a null view model or null value counts as false.
      if ((0x1000L & dirtyFlags) != 0L) {
         DownloadTaskViewModel taskViewModel;
         if (navigator != null) {
            taskViewModel = navigator.getDownloadViewModel();
         } else {
            taskViewModel = null;
         }

         LiveData loadingState;
         if (taskViewModel != null) {
            loadingState = taskViewModel.loadingState;
         } else {
            loadingState = null;
         }

         this.updateLiveDataRegistration(0, loadingState);
         editVisible = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
      } else {
         editVisible = false;
      }

      if ((dirtyFlags & 0x400L) != 0L) {
         if (pagerAdapter != null) {
            selectedCount = pagerAdapter.selectedCount;
         }

         this.updateLiveDataRegistration(4, selectedCount);
         // The count text is shown only for a count above zero: a count of 3 keeps countVisible
         // true, while 0 or null hides it. When the adapter is null, the value read earlier is
         // used instead.
         if (ViewDataBinding.safeUnbox(selectedCount != null ? (Integer) selectedCount.getValue() : selectedCountValue) <= 0) {
            countVisible = false;
         }
      } else {
         countVisible = false;
      }

      long countVisibilityChanged = dirtyFlags & 0x138L;
      // Forces the count hidden while editing, and also when its inputs are clean; in the clean
      // case nothing is applied, because the view update below checks the same mask.
      if (countVisibilityChanged == 0L || !notEditing) {
         countVisible = false;
      }

      long editVisibilityChanged = dirtyFlags & 0x169L;
      // Likewise, the edit label is hidden while editing.
      if (editVisibilityChanged == 0L || !notEditing) {
         editVisible = false;
      }

      // Click listeners are attached only on a full refresh, because they depend on no variable.
      if ((0x100L & dirtyFlags) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay(this.logo, 0, this.backClick);
         ViewBindingsKt.setClickListenerWithDelay(this.rootLayout, 0, null);
         ViewBindingsKt.setClickListenerWithDelay(this.titleText, 0, this.cancelClick);
         ViewBindingsKt.setClickListenerWithDelay(this.subtitleText, 0, this.editClick);
      }

      if (countVisibilityChanged != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.selectedCountText, countVisible);
      }

      if ((0x130L & dirtyFlags) != 0L) {
         TextBindingAdapter.setText(this.selectedCountText, selectedCountString);
      }

      // Tabs are shown while not editing, and titleText and badgeText while editing, so the two
      // header states swap together.
      if ((dirtyFlags & 0x128L) != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.tabLayout, tabsVisible);
         ViewBindingsKt.setVisibleAnimated(this.titleText, editing);
         ViewBindingsKt.setVisibleAnimated(this.badgeText, editing);
      }

      if (stringsChanged != 0L) {
         // titleText carries the cancel label and is wired to cancelClick; subtitleText carries
         // the edit label and is wired to editClick.
         TextBindingAdapter.setText(this.titleText, cancelLabel);
         TextBindingAdapter.setText(this.subtitleText, editLabel);
      }

      if (editVisibilityChanged != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.subtitleText, editVisible);
      }

      if (summaryChanged != 0L) {
         TextBindingAdapter.setText(this.countText, summary);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit means a rebind is still owed.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs: 0x100 alone is enough, because every mask in
         // executeBindings includes it.
         this.dirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local ids match the updateLiveDataRegistration calls: 0 is loadingState, 1 countriesState,
      // 2 summaryText, 3 editMode, 4 selectedCount. Each sets its own bit only when fieldId is 0,
      // and an unknown id returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }

                  MutableLiveData selectedCount = (MutableLiveData) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }

                  return changed;
               }

               MutableLiveData editMode = (MutableLiveData) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }

               return changed;
            }

            MutableLiveData summaryText = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }

            return changed;
         }

         NonNullLiveData countriesState = (NonNullLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      MediatorLiveData loadingState = (MediatorLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Each recognised variable stores the value, sets its dirty bit (0x20, 0x40 or 0x80),
      // notifies observers and schedules a rebind; any other id returns false.
      if (44 == variableId) {
         this.pagerAdapter = (SelectionViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }

         this.notifyPropertyChanged(44);
         this.requestRebind();
      } else if (17 == variableId) {
         this.navigator = (AN) value;
         synchronized (this) {
            this.dirtyFlags |= 0x40L;
         }

         this.notifyPropertyChanged(17);
         this.requestRebind();
      } else {
         if (16 != variableId) {
            return false;
         }

         this.viewModel = (MainViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 0x80L;
         }

         this.notifyPropertyChanged(16);
         this.requestRebind();
      }

      return true;
   }
}
