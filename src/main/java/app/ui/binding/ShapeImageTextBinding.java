/*
 * Abstract binding holding a shapeable cover image, an icon, and title and subtitle text views,
 * with a mutable badge item for a subclass to set. The constructor stores the views in parameter
 * order, and the 0 passed up reserves no observable slots.
 */
package app.ui.binding;

import app.model.BadgeItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageTextBinding extends ViewDataBinding {

  public BadgeItem mItem;
  public final ShapeableImageView mCover;
  public final ImageView mIcon;
  public final TextView mTitle;
  public final TextView tvSubtitle;

  public ShapeImageTextBinding(Object bindingComponent, View root, ShapeableImageView coverView, ImageView iconView,
      TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, 0);
    this.mCover = coverView;
    this.mIcon = iconView;
    this.mTitle = titleView;
    this.tvSubtitle = subtitleView;
  }
}
