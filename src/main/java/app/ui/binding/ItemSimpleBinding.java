/*
 * Binds nothing: executeBindings only clears the single bit invalidateAll sets, no field is
 * observed, and no view is touched.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AbstractContainerBinding;

public final class ItemSimpleBinding extends AbstractContainerBinding {
   public long mDirtyFlags;

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Returns true for every id, so callers see each variable as handled even though the value is
    * discarded.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   public ItemSimpleBinding(Object bindingComponent, View view, ViewGroup group) {
      super(bindingComponent, view, group);
   }
}
