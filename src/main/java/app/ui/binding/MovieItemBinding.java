/*
 * Holds the six movie card views and the bound MovieInfo; a subclass implements setMovie to store
 * the value and refresh the views. The constructor reserves no observable field slots, and its
 * parameters arrive in a different order from the field declarations.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBinding extends ViewDataBinding {

    public final TextView actors;
    public final TextView genre;
    public final ImageView poster;
    public final TextView rating;
    public final TextView subtitle;
    public final TextView title;
    public MovieInfo movie;

    public MovieItemBinding(Object component, View view, ImageView poster, TextView genre, TextView title, TextView actors, TextView rating, TextView subtitle) {
        super(component, view, 0);
        this.actors = actors;
        this.genre = genre;
        this.poster = poster;
        this.rating = rating;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setMovie(MovieInfo movie);
}
