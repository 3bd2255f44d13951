/*
 * Abstract binding for an episode row with an image on each side, a title and a subtitle; it
 * stores the four views and the bound MovieInfo, and subclasses apply an item through setItem.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class EpisodeItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public MovieInfo item;

    public EpisodeItemBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(MovieInfo item);
}
