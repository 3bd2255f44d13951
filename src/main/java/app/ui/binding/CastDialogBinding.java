/*
 * Binds a cast dialog layout: it puts localized device and disconnect strings and a title into
 * text views, and sends clicks on the play, rewind and disconnect views to the bound CastDialog.
 * Setters and LiveData change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock and refreshes only the views
 * whose bits are set. The strings come from the main view model's countriesState LiveData, which
 * is registered as observed field 0 so that later updates mark bit 1.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import app.model.AccountStrings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.dialog.CastDialog;
import app.ui3.NonNullLiveData;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import callback.ClickHandler;

import com.b.R;

public final class CastDialogBinding extends CastDialogBindingBase implements ClickHandler.ClickListener {
   /**
    * Maps the ids of two views that have no binding expression to slots 6 and 7 of the bindings
    * array, which the constructor passes to the base class.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   // Bit 1: strings LiveData, 2: castDialog, 4: mainViewModel, 8: titleText, 16: full rebind.
   public long dirtyFlags;
   /**
    * Each handler reports its own id to onClick: play 1, rewind 2, dismiss 3.
    */
   public final ClickHandler onDismissClick;
   public final ClickHandler onPlayClick;
   public final ClickHandler onRewindClick;

   static {
      viewIdMap.put(R.id.imageView21, 6);
      viewIdMap.put(R.id.view4, 7);
   }

   public CastDialogBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills an 8-slot array with views found under root, and the private constructor
      // casts each slot to its view type.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
   }

   private CastDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[6], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (View)bindings[7]);
      // The -1 marks every bit, but invalidateAll at the end of the constructor replaces it with
      // the full-rebind bit 16.
      this.dirtyFlags = -1L;
      ((ImageView)this.playButton).setTag((Object)null);
      ((ImageView)this.rewindButton).setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.deviceView.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.disconnectView.setTag((Object)null);
      // Storing this binding under the library's dataBinding tag lets the library find the binding
      // again from its root view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // These ids must match the cases in onClick.
      this.onRewindClick = new ClickHandler(this, 2);
      this.onDismissClick = new ClickHandler(this, 3);
      this.onPlayClick = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int callbackArg) {
      // Case 1 asks the dialog's resultCallback and dismisses only if it returns true. Cases 2 and
      // 3 behave alike: each runs dismissCallback when it is set, then dismisses even when it is
      // null. With no dialog bound, every case does nothing.
      switch(callbackArg) {
      case 1:
         CastDialog resultDialog = (CastDialog)this.castDialog;
         if (resultDialog != null) {
            kotlin.jvm.functions.Function0<Boolean> resultCallback = resultDialog.resultCallback;
            if (resultCallback != null && resultCallback.invoke().booleanValue()) {
               resultDialog.dismissAllowingStateLoss();
            }
         }
         break;
      case 2:
         CastDialog rewindDialog = (CastDialog)this.castDialog;
         if (rewindDialog != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> rewindCallback = rewindDialog.dismissCallback;
            if (rewindCallback != null) {
               rewindCallback.invoke();
            }

            rewindDialog.dismissAllowingStateLoss();
         }
         break;
      case 3:
         CastDialog dismissDialog = (CastDialog)this.castDialog;
         if (dismissDialog != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback = dismissDialog.dismissCallback;
            if (dismissCallback != null) {
               dismissCallback.invoke();
            }

            dismissDialog.dismissAllowingStateLoss();
         }
         break;
      default:
         break;
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Reading and clearing under the lock means a change that arrives during the bind sets fresh
      // bits for the next pass instead of being lost.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MainViewModel viewModel = this.mainViewModel;
      String title = (String)this.titleText;
      // 21 = 1|4|16, so the strings are re-read when the LiveData fires, when the view model
      // changes, or on a full rebind. Example: setVariable(16, vm) sets bit 4, 4 & 21 = 4, so both
      // texts refresh. Bit 2 is in no mask because onClick reads castDialog at click time.
      long stringsDirty = dirty & 21L;
      String deviceText = null;
      String disconnectText;
      if (stringsDirty != 0L) {
         NonNullLiveData<AccountStrings> stringsData;
         if (viewModel != null) {
            stringsData = viewModel.countriesState;
         } else {
            stringsData = null;
         }

         // Registering slot 0 moves observation to the current LiveData, or drops it when there is
         // no view model, so that onFieldChange receives its updates.
         this.updateLiveDataRegistration(0, stringsData);
         AccountStrings strings;
         if (stringsData != null) {
            strings = stringsData.getValue();
         } else {
            strings = null;
         }

         // With no view model or no value, both texts stay null and are still applied.
         if (strings != null) {
            deviceText = strings.getCast_device();
            disconnectText = strings.getCast_disconnect_device();
         } else {
            disconnectText = null;
         }
      } else {
         disconnectText = null;
      }

      // 24 = 8|16: the title is set on a titleText change or on a full rebind.
      long titleDirty = dirty & 24L;
      // Listeners are attached only on a full rebind; the handlers are final, so later passes need
      // not repeat it.
      if ((dirty & 16L) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay((ImageView)this.playButton, 0, this.onPlayClick);
         ViewBindingsKt.setClickListenerWithDelay((ImageView)this.rewindButton, 0, this.onRewindClick);
         ViewBindingsKt.setClickListenerWithDelay(this.disconnectView, 0, this.onDismissClick);
      }

      if (stringsDirty != 0L) {
         TextBindingAdapter.setText(this.deviceView, deviceText);
         TextBindingAdapter.setText(this.disconnectView, disconnectText);
      }

      if (titleDirty != 0L) {
         TextBindingAdapter.setText(this.titleView, title);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Returns true while any dirty bit remains.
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
         // Assigning 16 instead of OR-ing it drops other pending bits, because a full rebind
         // covers them.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only field 0, the strings LiveData, is observed, and only fieldId 0 marks bit 1.
      if (localFieldId != 0) {
         return false;
      }

      NonNullLiveData stringsData = (NonNullLiveData)object;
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
      // Ids: 17 castDialog, 16 mainViewModel, 12 titleText; any other id returns false. Each
      // branch marks its bit, notifies the id and requests a rebind.
      if (17 == variableId) {
         this.castDialog = (CastDialog)value;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(17);
         this.requestRebind();
      } else if (16 == variableId) {
         this.mainViewModel = (MainViewModel)value;
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(16);
         this.requestRebind();
      } else {
         if (12 != variableId) {
            return false;
         }

         this.titleText = (String)value;
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(12);
         this.requestRebind();
      }

      return true;
   }
}
