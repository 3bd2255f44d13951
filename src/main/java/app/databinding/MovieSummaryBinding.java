/*
 * Abstract data-binding base for a movie summary layout. It keeps the poster, rating and title
 * views passed in by a generated subclass, plus the MovieInfo item that the subclass's setItem
 * assigns and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.MovieInfo;

public abstract class MovieSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView posterView;
    public final TextView ratingView;
    public final TextView titleView;
    public MovieInfo item;

    public MovieSummaryBinding(Object obj, View view, ImageView posterView, TextView ratingView, TextView titleView) {
        super(obj, view, 0);
        this.posterView = posterView;
        this.ratingView = ratingView;
        this.titleView = titleView;
    }

    public abstract void setItem(MovieInfo item);
}
