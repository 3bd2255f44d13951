package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Has no variables or tracked data. Every variable id is reported as handled, and a pass only
 * clears the flags.
 */
public final class TitleBinding extends SingleTextBinding3 {
   public long dirtyFlags;

   public TitleBinding(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, textView);
   }

   @Override
   public final void g() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean j() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void m() {
      synchronized (this) {
         // Bit 1 is the only flag this binding uses.
         this.dirtyFlags = 1L;
      }

      this.u();
   }

   @Override
   public final boolean s(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean z(int variableId, Object value) {
      return true;
   }
}
