/*
 * Declares the views of a media list item (image, play icon, title and time label) together with
 * the BadgeItem variable that a concrete binding reads to fill them.
 */
package app.databinding;

import app.model.BadgeItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractMediaItemBinding extends ViewDataBinding {
    public BadgeItem mediaItem;
    public final ShapeableImageView imgMedia;
    public final ImageView imgPlay;
    public final TextView tvTitle;
    public final TextView tvTime;

    /**
     * The views arrive already resolved from the inflated layout, so this only stores them.
     */
    public AbstractMediaItemBinding(Object _bindingComponent, View _root, ShapeableImageView imgMedia, ImageView imgPlay, TextView tvTitle, TextView tvTime) {
        // A local field count of 0 reserves no observer slots, so nothing here can be watched for
        // changes.
        super(_bindingComponent, _root, 0);
        this.imgMedia = imgMedia;
        this.imgPlay = imgPlay;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
    }
}
