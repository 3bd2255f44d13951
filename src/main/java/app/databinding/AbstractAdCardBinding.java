/*
 * Declares the views of a movie ad card (image, rating text, title) and holds the MovieInfo bound
 * to them. A concrete subclass implements setItem to store the item and refresh the views, and
 * getItem returns whatever was last stored.
 */
package app.databinding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAdCardBinding extends ViewDataBinding {
    public final ImageView mediaImage;
    public final TextView ratingView;
    public final TextView titleView;

    public MovieInfo mItem;

public AbstractAdCardBinding(Object _bindingComponent, View _root,
    ImageView mediaImage, TextView ratingView, TextView titleView) {
  super(_bindingComponent, _root, 0);
  this.mediaImage = mediaImage;
  this.ratingView = ratingView;
  this.titleView = titleView;
}
public abstract void setItem(MovieInfo item);

    public MovieInfo getItem() {
        return mItem;
    }
}
