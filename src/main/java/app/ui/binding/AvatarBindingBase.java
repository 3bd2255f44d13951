package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import com.google.android.material.imageview.ShapeableImageView;

import model.AvatarItem;

/**
 * item starts null. In ItemImageBinding, setItem also marks the item dirty, which a direct write
 * to item skips.
 */
public abstract class AvatarBindingBase extends j_2 {
    public final ShapeableImageView avatarView;
    public final TextView nameView;
    public AvatarItem item;

    public AvatarBindingBase(Object obj, View view, ShapeableImageView shapeableImageView, TextView textView) {
        super(view, 0, obj);
        this.avatarView = shapeableImageView;
        this.nameView = textView;
    }

    public abstract void setItem(AvatarItem item);
}
