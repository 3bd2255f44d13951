/*
 * Binds a download list row. The item drives the thumbnail, the count text and whether the count
 * shows, and the selected flag drives the check icon. Setters mark bit 1 for the item, 2 for the
 * selection, and invalidateAll sets 4 for a full rebind; each then requests a rebind.
 * executeBindings clears the bits under the lock and updates only the views tied to them.
 */
package app.ui.binding;

import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.DownloadItem;
import app.ui3.ViewBindingsKt;

import com.b.R;

public final class ItemAppBinding extends ItemFileBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // cardView, tvName and tvSize are found by id in slots 4 to 6; only slots 5 and 6 reach the
      // base, as nameText and sizeText, which this row never writes.
      sViewsWithIds.put(R.id.cardView, 4);
      sViewsWithIds.put(R.id.tvName, 5);
      sViewsWithIds.put(R.id.tvSize, 6);
   }

   public ItemAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
   }

   private ItemAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ImageView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[6]);
      this.mDirtyFlags = -1L;
      this.iconImage.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.selectedIcon.setTag(null);
      this.countText.setTag(null);
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void setItem(DownloadItem item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // 13 is the id setVariable accepts for the item, so observers of that property hear of the
      // change.
      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   @Override
   public final void setSelected(Boolean selected) {
      this.selected = selected;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      DownloadItem item = this.item;
      Boolean selected = this.selected;
      // 5 covers the item and the full rebind; 6 below covers the selection and the full rebind.
      long itemDirty = 5L & dirtyFlags;
      boolean selectedVisible = false;
      boolean showCount;
      String imageUrl;
      String countValue;
      if(itemDirty != 0L) {
         int count;
         if(item != null) {
            showCount = item.showCount;
            count = item.count;
            imageUrl = item.imageUrl;
         } else {
            showCount = false;
            // Example: a null item gives count 0, so countText is set to "0" but hidden, and the
            // thumbnail is loaded with a null URL.
            count = 0;
            imageUrl = null;
         }
         countValue = String.valueOf(count);
      } else {
         showCount = false;
         imageUrl = null;
         countValue = null;
      }
      long selectedDirty = dirtyFlags & 6L;
      if(selectedDirty != 0L) {
         // safeUnbox turns a null Boolean into false, so an unset selection hides the check icon.
         selectedVisible = androidx.databinding.ViewDataBinding.safeUnbox(selected);
      }
      if(itemDirty != 0L) {
         ViewBindingsKt.loadImageInView(this.iconImage, imageUrl, null);
         ViewBindingsKt.setVisibleAnimated(this.countText, showCount);
         TextBindingAdapter.setText(this.countText, countValue);
      }
      if(selectedDirty != 0L) {
         ViewBindingsKt.setVisibleAnimated(this.selectedIcon, selectedVisible);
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
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Ids 13 and 24 go through setItem and setSelected, so both paths mark bits the same way; any
    * other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(13 == variableId) {
         this.setItem((DownloadItem)variable);
      } else {
         if(24 != variableId) {
            return false;
         }
         this.setSelected((Boolean)variable);
      }
      return true;
   }
}
