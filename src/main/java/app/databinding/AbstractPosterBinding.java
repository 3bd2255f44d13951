/*
 * Declares the views of a poster item: a root layout, a shaped cover image, a play icon and a
 * title. No variables are declared, so a subclass only locates these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractPosterBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView coverImage;
    public final ImageView playIcon;
    public final TextView titleText;

    public AbstractPosterBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, ShapeableImageView coverImage2, ImageView playIcon2, TextView titleText2) {
        // Zero observer slots are reserved because nothing on this layout is observed.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
        this.coverImage = coverImage2;
        this.playIcon = playIcon2;
        this.titleText = titleText2;
    }
}
