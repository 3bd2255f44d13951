/*
 * Declares the view holders for a badge row with one shaped image and a title, leaving setItem to
 * a subclass that stores the badge and refreshes the views.
 */
package app.ui.binding;

import app.model.BadgeItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public BadgeItem item;
    public final ShapeableImageView image;
    public final TextView title;

    public ImageTitleBinding(Object obj, View root, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, root, 0);
        this.image = shapeableImageView;
        this.title = textView;
    }

    public abstract void setItem(BadgeItem badgeItem);
}
