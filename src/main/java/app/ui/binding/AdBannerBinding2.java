/*
 * Binds a layout with a ConstraintLayout root, one ad container view and no data variables. The
 * constructor maps the views, hands the container to the parent binding and schedules a first
 * pass. Every pass only clears the dirty flag, so the binding's role is to expose the container
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.AdContainer;

import app.databinding.AbstractContainerBinding;

import com.b.R;

public final class AdBannerBinding2 extends AbstractContainerBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // The ad view's id places it in slot 1 of the mapped array; slot 0 is the root.
      viewIdMap.put(R.id.adView, 1);
   }

   public AdBannerBinding2(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
   }

   private AdBannerBinding2(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (AdContainer) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Tagging the root lets the data binding library return this instance when asked for the
      // binding of that view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // With no variables there is nothing to write, so a pass only resets the flag that
         // hasPendingBindings reads.
         dirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object field, int propertyId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for every id without storing the value.
      return true;
   }
}
