package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.entity.ProductItem;

/**
 * Base for a VIP plan row (item_vip_scheme_a): the plan name (twice), the old, daily and current
 * prices and the unit, with the product and whether the row shows as picked as variables.
 */
public abstract class MoviePriceBinding extends ViewDataBinding {
    public final TextView nameLabel;
    public final TextView oldPriceText;
    public final TextView dayPriceText;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView unitText;
    public ProductItem product;
    public Boolean priceVisible;

    public MoviePriceBinding(Object _bindingComponent, View _root, TextView nameLabel2, TextView oldPriceText2, TextView dayPriceText2, TextView priceText2, TextView nameText2, TextView unitText2) {
        // Nothing observed: the row is rebound through its two variables.
        super(_bindingComponent, _root, 0);
        this.nameLabel = nameLabel2;
        this.oldPriceText = oldPriceText2;
        this.dayPriceText = dayPriceText2;
        this.priceText = priceText2;
        this.nameText = nameText2;
        this.unitText = unitText2;
    }

    public abstract void setProduct(ProductItem product);

    public abstract void setPriceVisible(Boolean priceVisible);
}
