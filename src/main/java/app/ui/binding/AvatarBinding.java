/*
 * Abstract data-binding base for an avatar row: it keeps the avatar image, the name and info text
 * views handed in by a subclass, and the bound MovieInfo, and leaves applying an item to setItem.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView avatarImage;
    public final TextView nameView;
    public final TextView infoView;
    public MovieInfo userItem;

    public AvatarBinding(Object bindingComponent, View root, ShapeableImageView avatarImage, TextView nameView, TextView infoView) {
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.infoView = infoView;
    }

    public abstract void setItem(MovieInfo item);

}
