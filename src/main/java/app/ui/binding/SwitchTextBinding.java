package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.j_2;
import androidx.databinding.library.R;

import app.text.TextBindingAdapter;

import app.ui3.ViewBindingsKt;

public final class SwitchTextBinding extends CommentBinding {
   /**
    * Bits 0–2 track enabled, count and label, and bit 3 (value 8) is the full-refresh bit set by
    * m.
    */
   public long dirtyFlags = -1L;

   public SwitchTextBinding(d_2 component, View root) {
      this(component, root, j_2.p(component, root, 3, null, null));
   }

   private SwitchTextBinding(d_2 component, View root, Object[] bindings) {
      super(component, root, (ImageView) bindings[2], (TextView) bindings[1]);
      iconView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      labelView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      m();
   }

   @Override
   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      f(21);
      u();
   }

   @Override
   public final void setTitle(String label) {
      this.label = label;
      synchronized (this) {
         dirtyFlags |= 4L;
      }
      f(31);
      u();
   }

   @Override
   public final void g() {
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
      // When the enabled bit is clear, visible stays false but is never applied.
      boolean visible = enabledChanged != 0L ? j_2.w(enabledValue) : false;
      long countChanged = 0xaL & flags;
      if (countChanged != 0L) {
         // The image id stays 0 unless the count bit is set, and it is only applied in that case.
         image = j_2.v(countValue);
      }
      long labelChanged = flags & 0xcL;
      if (enabledChanged != 0L) {
         ViewBindingsKt.setVisible(iconView, visible);
      }
      if (countChanged != 0L) {
         ViewBindingsKt.setImage(iconView, image);
      }
      if (labelChanged != 0L) {
         TextBindingAdapter.setText(labelView, labelValue);
      }
   }

   @Override
   public final boolean j() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void m() {
      synchronized (this) {
         dirtyFlags = 8L;
      }
      u();
   }

   @Override
   public final boolean s(int fieldId, int propertyId, Object field) {
      return false;
   }

   @Override
   public final boolean z(int variableId, Object value) {
      // Only ids 21, 19 and 31 are accepted, and any other id returns false.
      if (21 == variableId) {
         setEnabled((Boolean) value);
      } else if (19 == variableId) {
         // count has no setter of its own, so it changes only through this branch, which marks bit
         // 1 inline.
         count = (Integer) value;
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         f(19);
         u();
      } else {
         if (31 != variableId) {
            return false;
         }
         setTitle((String) value);
      }
      return true;
   }
}
