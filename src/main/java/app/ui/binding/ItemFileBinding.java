/*
 * Abstract base for download rows that stores five views and leaves item and selected to abstract
 * setters. In ItemAppBinding those setters assign the field, mark a dirty bit and request a
 * rebind, so writing the public fields directly does none of that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.DownloadItem;

public abstract class ItemFileBinding extends androidx.databinding.ViewDataBinding {
   public DownloadItem item;
   public Boolean selected;
   public final ImageView iconImage;
   public final ImageView selectedIcon;
   public final TextView countText;
   public final TextView nameText;
   public final TextView sizeText;

   public ItemFileBinding(Object bindingComponent, View view, ImageView iconImage, ImageView selectedIcon, TextView countText, TextView nameText, TextView sizeText) {
      super(bindingComponent, view, 0);
      this.iconImage = iconImage;
      this.selectedIcon = selectedIcon;
      this.countText = countText;
      this.nameText = nameText;
      this.sizeText = sizeText;
   }

   public abstract void setItem(DownloadItem item);

   public abstract void setSelected(Boolean selected);
}
