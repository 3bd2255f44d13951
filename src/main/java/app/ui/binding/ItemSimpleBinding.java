package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AbstractContainerBinding;

/**
 * Has no variables and no views beyond what the base takes.
 */
public final class ItemSimpleBinding extends AbstractContainerBinding {
   public long mDirtyFlags;

   @Override
   public final void g() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean j() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void m() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.u();
   }

   @Override
   public final boolean s(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean z(int variableId, Object variable) {
      return true;
   }

   public ItemSimpleBinding(Object bindingComponent, View view, ViewGroup group) {
      super(bindingComponent, view, group);
   }
}
