/*
 * Holds a list item layout with two text views, time and content, which reach the base class from
 * slots 1 and 2. It binds no values: executeBindings only clears the dirty flags and no LiveData
 * is observed. After the first pass, hasPendingBindings returns false until invalidateAll runs
 * again.
 */
package app.ui.binding;

import app.model.BadgeItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

public final class SubtitleItemBinding extends TwoTextBinding {
   /**
    * Slots for the two text views, neither of which carries a binding expression.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.tvTime, 1);
      viewIdMap.put(R.id.tvContent, 2);
   }

   public SubtitleItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private SubtitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[2], (TextView)bindings[1]);
      // The -1 is overwritten with 2 by invalidateAll at the end of the constructor.
      this.dirtyFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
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
         // 2 is the only flag used here; any nonzero value makes hasPendingBindings true.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (5 == variableId) {
         BadgeItem item = (BadgeItem)value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
