/*
 * Binding for a layout with a single text view that binds nothing: executeBindings only clears
 * dirtyFlags, and no field is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TitleBinding extends SingleTextBinding3 {
   public long dirtyFlags;

   /**
    * The constructor neither sets dirtyFlags nor calls invalidateAll, so it starts with no pending
    * bindings.
    */
   public TitleBinding(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every variable id is reported as handled, and the value is ignored.
      return true;
   }
}
