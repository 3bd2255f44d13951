/*
 * Binds a card that shows a download item's image in the left view and a VIP marker in the right
 * view. Setting the item or the VIP flag records a dirty bit, notifies observers under the same id
 * that setVariable accepts, and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass refreshes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.R;

import app.download.DownloadItem;

import app.ui3.ViewBindingsKt;

public final class MovieCardBinding3 extends VipStatusBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Views with these ids land in slots 3, 4 and 5 of the mapped array; the lower slots come
      // from the layout's binding tags, with slot 0 the root.
      viewIdMap.put(R.id.cardView, 3);
      viewIdMap.put(R.id.tvName, 4);
      viewIdMap.put(R.id.tvSize, 5);
   }

   public MovieCardBinding3(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
   }

   private MovieCardBinding3(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 2 and 1 become the parent's two image views, and slots 4 and 5 its two text views.
      super(component, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
      CardView cardView = (CardView) bindings[3];
      leftImage.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      rightImage.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void setMovie(DownloadItem statusItem) {
      this.statusItem = statusItem;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyPropertyChanged(14);
      requestRebind();
   }

   @Override
   public final void setExpanded(Boolean isVip) {
      this.isVip = isVip;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      notifyPropertyChanged(24);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      DownloadItem item = statusItem;
      Boolean vip = isVip;
      // bit 0: item changed, bit 1: vip flag changed
      long itemChanged = 5L & flags;
      // A null item gives a null URL, which is passed to the image loader as is.
      String imageUrl = itemChanged != 0L && item != null ? item.imageUrl : null;
      long vipChanged = flags & 6L;
      // safeUnbox turns a null Boolean into false, so an unset flag hides the marker.
      boolean showVip = vipChanged != 0L ? ViewDataBinding.safeUnbox(vip) : false;
      if (itemChanged != 0L) {
         ViewBindingsKt.loadImageInView(leftImage, imageUrl, null);
      }
      if (vipChanged != 0L) {
         ViewBindingsKt.setVisibleAnimated(rightImage, showVip);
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
         // Assigns rather than ORs, because bit 2 alone already selects every view in
         // executeBindings.
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object field, int propertyId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Ids 14 and 24 match the ids the setters pass to notifyPropertyChanged; any other id is
      // rejected with false and nothing changes.
      if (14 == variableId) {
         setMovie((DownloadItem) value);
      } else {
         if (24 != variableId) {
            return false;
         }
         setExpanded((Boolean) value);
      }
      return true;
   }
}
