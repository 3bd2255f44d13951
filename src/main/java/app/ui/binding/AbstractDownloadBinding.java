package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for the download guide card of the home list (DownloadItemBinding): cover, icon, title,
 * description and the action text, all filled by ConcatMovieAdapter from the guide settings.
 */
public abstract class AbstractDownloadBinding extends ViewDataBinding {
    public final ImageView imgCover;
    public final ShapeableImageView imgIcon;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView titleText;

    public AbstractDownloadBinding(Object _bindingComponent, View _root, ImageView imgCover2, ShapeableImageView imgIcon2, TextView subtitleText2, TextView actionText2, TextView titleText2) {
        super(_bindingComponent, _root, 0);
        this.imgCover = imgCover2;
        this.imgIcon = imgIcon2;
        this.subtitleText = subtitleText2;
        this.actionText = actionText2;
        this.titleText = titleText2;
    }
}
