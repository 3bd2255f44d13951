/*
 * Binds a card with two image buttons to a PauseVideoDialog. The icon dismisses the dialog. The
 * badge runs the dialog's static dismiss callback and then closes it through its helper. Nothing
 * is observed, so executeBindings only attaches the two click handlers on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import app.dialog.PauseVideoDialog;
import callback.ClickHandler;
import app.ui3.ViewBindingsKt;

import com.b.R;

public final class CardImageBinding extends ImageFrameBinding implements ClickHandler.ClickListener {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final ClickHandler mFirstClickListener;
   public final ClickHandler mSecondClickListener;

   static {
      // Only the container is found by id, in slot 3; slots 0 to 2 come from binding tags.
      sViewsWithIds.put(R.id.container, 3);
   }

   public CardImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
   }

   private CardImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (FrameLayout)bindings[3], (ImageView)bindings[1], (ImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.icon.setTag(null);
      this.badge.setTag(null);
      ((CardView)bindings[0]).setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.mFirstClickListener = new ClickHandler(this, 1);
      this.mSecondClickListener = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   /**
    * Id 1 is the icon and id 2 the badge. Id 2 needs a bound dialog even though it calls only
    * static members; a null dismissCallback is skipped, and PauseVideoHelper.dismiss() runs either
    * way.
    */
   @Override
   public final void onClick(int id) {
      if(id != 1) {
         if(id == 2 && this.callback != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback = PauseVideoDialog.dismissCallback;
            if(dismissCallback != null) {
               dismissCallback.invoke();
            }
            PauseVideoDialog.PauseVideoHelper.dismiss();
         }
      } else {
         DialogFragment dialog = this.callback;
         if(dialog != null) {
            dialog.dismissAllowingStateLoss();
         }
      }
   }

   /**
    * Bit 1, from setVariable, changes no view because onClick reads callback at tap time; only bit
    * 2, the full rebind set by invalidateAll, attaches the listeners.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      if((dirtyFlags & 2L) != 0L) {
         ViewBindingsKt.setClickListenerWithDelay(this.icon, 0, this.mFirstClickListener);
         ViewBindingsKt.setClickListenerWithDelay(this.badge, 0, this.mSecondClickListener);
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
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   /**
    * No LiveData or observable is registered, so there is no field change to act on.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Only variable 17, the dialog, is accepted; any other id returns false and leaves the flags
    * alone.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(17 == variableId) {
         this.callback = (PauseVideoDialog)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(17);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
