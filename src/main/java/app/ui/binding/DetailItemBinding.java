/*
 * Declares the view holders for a detail row with two shaped images and three text views, leaving
 * setItem to a concrete subclass that stores the item and refreshes the views.
 */
package app.ui.binding;

import model.DetailItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DetailItemBinding extends ViewDataBinding {
    public DetailItem item;
    public final ShapeableImageView imageLeft;
    public final ShapeableImageView imageRight;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView infoText;

    /**
     * Takes the title text before the subtitle, unlike the field order, so callers must pass the
     * text views in this order; zero observed fields are registered.
     */
    public DetailItemBinding(Object obj, View root, ShapeableImageView imageLeft, ShapeableImageView imageRight, TextView titleText, TextView subtitleText, TextView infoText) {
        super(obj, root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    public abstract void setItem(DetailItem detailItem);
}
