/*
 * Abstract binding for a movie row: five views plus a MovieInfo and a title string, with the
 * setters left to a subclass such as RadioItemBinding and the getters returning the stored fields.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MovieItemBinding3 extends androidx.databinding.ViewDataBinding {

    // variables
    public MovieInfo mMovie;
    public String mTitle;
    // views
    public final ImageView poster;
    public final ImageView radioImage;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView infoText;

    /**
     * Arguments are stored in order, so name2, subTv3 and tvInfo4 become nameText, subtitleText
     * and infoText.
     */
    public MovieItemBinding3(Object bindingComponent, View rootView, ImageView ivPoster
            , ImageView ivRadio1
            , TextView name2
            , TextView subTv3
            , TextView tvInfo4
    ) {
        // Zero local fields means MovieInfo is not observed, so edits to it show only after
        // setMovie or invalidateAll.
        super(bindingComponent, rootView, 0);
        this.poster = ivPoster;
        this.radioImage = ivRadio1;
        this.nameText = name2;
        this.subtitleText = subTv3;
        this.infoText = tvInfo4;
    }
    public abstract void setTitle(String Title);

    public abstract void setMovie(MovieInfo Movie);

    public MovieInfo getMovie() {
        return mMovie;
    }

    public String getTitle() {
        return mTitle;
    }
}
