/*
 * Holds the image and title views of a movie image ad plus the bound MovieInfo. Subclasses
 * implement setItem to store the item and schedule a refresh, and getItem hands back the stored
 * value.
 */
package app.databinding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAdImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;

    public MovieInfo mItem;

public AbstractAdImageBinding(Object _bindingComponent, View _root, ImageView imageView,
    TextView titleView) {
  super(_bindingComponent, _root, 0);
  this.imageView = imageView;
  this.titleView = titleView;
}
public abstract void setItem(MovieInfo item);

    public MovieInfo getItem() {
        return mItem;
    }
}
