/*
 * Abstract base for a movie card bound to an AvatarItem, holding the poster image and the title
 * and rating texts; setMovie is left to the subclass.
 */
package app.databinding;

import app.model.AvatarItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMovieBaseBinding extends ViewDataBinding {

    public AvatarItem movie;

    /**
     * The first TextView becomes ratingView and the second becomes titleView.
     */
    protected ItemMovieBaseBinding(Object holder, View root, ImageView imageView, TextView textView, TextView textView2) {
        super(holder, root, 0);
        this.posterView = imageView;
        this.ratingView = textView;
        this.titleView = textView2;
    }

    public abstract void setMovie(AvatarItem movie);
    public final ImageView posterView;
    public final TextView titleView, ratingView;
}
