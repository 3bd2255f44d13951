/*
 * Binds an icon and a label. An enabled flag drives the icon's visibility, a count value is used
 * as the icon's image resource, and a string fills the label. Each input has its own dirty bit,
 * set by setEnabled, by the count branch of setVariable or by setTitle, and invalidateAll sets bit
 * 3, which every mask includes. executeBindings snapshots and clears the bits under the lock, then
 * touches only the views whose inputs changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;

import app.ui3.ViewBindingsKt;

public final class SwitchTextBinding extends CommentBinding {
   public long dirtyFlags = -1L;

   public SwitchTextBinding(DataBindingComponent component, View root) {
      // With no id map, the root and both views come from the layout's binding tags, three slots
      // in all.
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
   }

   private SwitchTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, (ImageView) bindings[2], (TextView) bindings[1]);
      iconView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      labelView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyPropertyChanged(21);
      requestRebind();
   }

   @Override
   public final void setTitle(String label) {
      this.label = label;
      synchronized (this) {
         dirtyFlags |= 4L;
      }
      notifyPropertyChanged(31);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      Boolean enabledValue = enabled;
      Integer countValue = count;
      String labelValue = label;
      // bit 0: enabled, bit 1: count, bit 2: label
      long enabledChanged = 9L & flags;
      int image = 0;
      // A null enabled value unboxes to false, which hides the icon.
      boolean visible = enabledChanged != 0L ? ViewDataBinding.safeUnbox(enabledValue) : false;
      long countChanged = 0xaL & flags;
      if (countChanged != 0L) {
         // A null count unboxes to 0, and that 0 is passed on as the image resource.
         image = ViewDataBinding.safeUnbox(countValue);
      }
      long labelChanged = flags & 0xcL;
      // When both changed on one pass, visibility is applied to the icon before its image
      // resource.
      if (enabledChanged != 0L) {
         ViewBindingsKt.setVisibleAnimated(iconView, visible);
      }
      if (countChanged != 0L) {
         ViewBindingsKt.setImageRes(iconView, image);
      }
      if (labelChanged != 0L) {
         TextBindingAdapter.setText(labelView, labelValue);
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
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object field, int propertyId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (21 == variableId) {
         setEnabled((Boolean) value);
      } else if (19 == variableId) {
         // Count has no setter in this class, so the value is stored, bit 1 is set and observers
         // are notified here, inline, with id 19.
         count = (Integer) value;
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(19);
         requestRebind();
      } else {
         // Ids other than 21, 19 and 31 return false without changing anything.
         if (31 != variableId) {
            return false;
         }
         setTitle((String) value);
      }
      return true;
   }
}
