/*
 * Abstract base for a poster item bound to an AvatarItem, holding a shapeable poster image and a
 * title text; setMovie is left to the subclass.
 */
package app.databinding;

import app.model.AvatarItem;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPosterBaseBinding extends ViewDataBinding {

    public AvatarItem movie;

    protected ItemPosterBaseBinding(Object holder, View root, ShapeableImageView imageView, TextView textView) {
        // The 0 means this layout observes no LiveData or observable fields.
        super(holder, root, 0);
        this.posterView = imageView;
        this.titleView = textView;
    }

    public abstract void setMovie(AvatarItem movie);
    public final ShapeableImageView posterView;
    public final TextView titleView;
}
