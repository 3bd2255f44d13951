/*
 * Abstract binding for a product row with five text views, an item variable and a Boolean flag,
 * both set through abstract setters. The constructor assigns the five views to the discount,
 * label, name, old-price and price fields in parameter order and reserves no observable slots.
 */
package app.ui.binding;

import app.entity.ProductItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding2 extends ViewDataBinding {

  public final TextView discountText;
  public Boolean mFlag;
  public ProductItem mItem;
  public final TextView labelText;
  public final TextView nameText;
  public final TextView oldPriceText;
  public final TextView priceText;

  public StatusTextBinding2(Object bindingComponent, View root, TextView bandwidthLabel, TextView sponsorView,
      TextView titleView, TextView typeLabel, TextView vipExpireLabel) {
    super(bindingComponent, root, 0);
    this.discountText = bandwidthLabel;
    this.labelText = sponsorView;
    this.nameText = titleView;
    this.oldPriceText = typeLabel;
    this.priceText = vipExpireLabel;
  }

  public abstract void setItem(ProductItem item);

  public abstract void setFlag(Boolean flag);

  public Boolean getFlag() {
    return mFlag;
  }
}
