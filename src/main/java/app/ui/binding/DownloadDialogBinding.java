package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.AccountStrings;

import app.dialog.DownloadAnimationDialog;
import callback.ClickHandler;
import app.model.ads.MainApplication;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.EventTracker;
import app.viewmodel.MainViewModel;
import app.viewmodel.UserPreferences;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.b.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the animation app download dialog. Dirty bits are 0 for strings (1L), 1 for viewModel,
 * which holds the dialog (2L), 2 for listener, which holds the MainViewModel (4L), and 3 for a
 * full rebind (8L).
 */
public final class DownloadDialogBinding extends ProfileHeaderBinding implements ClickHandler.ClickListener {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final TextView tvDesc;
   public final ClickHandler mDownloadClickListener;
   public final ClickHandler mCloseClickListener;

   static {
      sViewsWithIds.put(R.id.scrollView, 5);
      sViewsWithIds.put(R.id.imgIcon, 6);
      sViewsWithIds.put(R.id.tvTitle, 7);
      sViewsWithIds.put(R.id.tvDes, 8);
      sViewsWithIds.put(R.id.tvDownload, 9);
   }

   public DownloadDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
      // 10 slots cover indexes 0 through 9. Indexes 5 to 9 come from sViewsWithIds.
      this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
   }

   private DownloadDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ConstraintLayout)bindings[0], (ImageView)bindings[1], (ShapeableImageView)bindings[6], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[7]);
      this.mDirtyFlags = -1L;
      this.root.setTag(null);
      this.poster.setTag(null);
      this.tvDesc = (TextView)bindings[3];
      this.tvDesc.setTag(null);
      this.nameText.setTag(null);
      this.bioText.setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // 1 is the download handler and 2 the close handler. g() attaches them to poster and
      // bioText.
      this.mDownloadClickListener = new ClickHandler(this, 1);
      this.mCloseClickListener = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int id) {
      // The dialog in viewModel is read at click time, and both branches do nothing while it is
      // null.
      if(id != 1) {
         if(id == 2) {
            DialogFragment dialog = this.viewModel;
            if(dialog != null) {
               dialog.dismissAllowingStateLoss();
            }
         }
      } else {
         Fragment fragment = this.viewModel;
         if(fragment != null) {
            String url = UserPreferences.INSTANCE.getAnimationGuideUrl();
            // When url fails this check, nothing happens: no launch and no tracking event.
            if(!kotlin.text.StringsKt.isBlank(url)) {
               // Prefer the Play Store; fall back to any app that can open the link.
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse(url));
               intent.setPackage("com.android.vending");
               // A null result means no Play Store activity accepts the link. The intent is then
               // rebuilt without a package restriction.
               if(intent.resolveActivity(MainApplication.Companion.getInstance().getPackageManager()) == null) {
                  intent = new Intent("android.intent.action.VIEW");
                  intent.setData(Uri.parse(url));
               }

               // A launch failure is only logged, and the tracking event below is still sent.
               try {
                  fragment.startActivity(intent);
               } catch (Exception e) {
                  LogUtils.e(e);
               }

               EventTracker.INSTANCE.trackClick("download_animation_app", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("url", url), new kotlin.Pair<>("from", "dialog")));
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      MainViewModel viewModel = this.listener;
      // 0xd is bits 0, 2 and 3. Bit 1 is absent because the dialog is only read in onClick.
      long stringsDirty = 0xdL & dirtyFlags;
      String content = null;
      String closeText;
      String title;
      if(stringsDirty != 0L) {
         NonNullLiveData<AccountStrings> stringsState;
         if(viewModel != null) {
            stringsState = viewModel.countriesState;
         } else {
            stringsState = null;
         }
         this.updateLiveDataRegistration(0, stringsState);
         AccountStrings strings;
         if(stringsState != null) {
            strings = stringsState.getValue();
         } else {
            strings = null;
         }
         // With no strings, all three texts stay null.
         if(strings != null) {
            title = strings.getDown_animation_app_title();
            content = strings.getDown_animation_app_content();
            closeText = strings.getC_close();
         } else {
            title = null;
            closeText = null;
         }
      } else {
         title = null;
         closeText = null;
      }
      if((dirtyFlags & 8L) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay(this.poster, 0, this.mDownloadClickListener);
         ViewBindingsKt.setClickListenerWithDelay(this.bioText, 0, this.mCloseClickListener);
      }
      if(stringsDirty != 0L) {
         TextBindingAdapter.setText(this.tvDesc, content);
         TextBindingAdapter.setText(this.nameText, title);
         // bioText shows the close text and also carries the close handler.
         TextBindingAdapter.setText(this.bioText, closeText);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Full rebind: every mask in g() includes bit 3, so both the texts and the handlers are
         // set.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }
      NonNullLiveData stringsState = (NonNullLiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(17 == variableId) {
         this.viewModel = (DownloadAnimationDialog)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(17);
         this.requestRebind();
      } else {
         if(16 != variableId) {
            return false;
         }
         this.listener = (MainViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(16);
         this.requestRebind();
      }
      return true;
   }
}
