package app.databinding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A movie row with a cover, a title and one line under it (item_search_horizontal_a). setItem is
 * left to the generated subclass.
 */
public abstract class AbstractMovieBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public final TextView titleView;
    public final TextView infoView;

    public MovieInfo mItem;

    public AbstractMovieBinding(Object bindingComponent, View root, ShapeableImageView imageView,
            TextView titleView, TextView infoView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.infoView = infoView;
    }

    public abstract void setItem(MovieInfo item);

    public MovieInfo getItem() {
        return mItem;
    }
}
