/*
 * Base binding for a rated item: it exposes a shaped image, a rating bar and title, body, price
 * and store texts, and holds the MovieInfo bound to them. Subclasses implement setItem, and
 * getItem returns the last stored item, or null before any is set.
 */
package app.databinding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractRatingBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public final RatingBar ratingBar;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView priceView;
    public final TextView storeView;

    public MovieInfo mItem;

public AbstractRatingBinding(Object _bindingComponent, View _root, ShapeableImageView imageView,
    RatingBar ratingBar, TextView titleView, TextView bodyView, TextView priceView,
    TextView storeView) {
  super(_bindingComponent, _root, 0);
  this.imageView = imageView;
  this.ratingBar = ratingBar;
  this.titleView = titleView;
  this.bodyView = bodyView;
  this.priceView = priceView;
  this.storeView = storeView;
}
public abstract void setItem(MovieInfo item);

    public MovieInfo getItem() {
        return mItem;
    }
}
