/*
 * Declares the abstract data-binding shape for an avatar row: a rounded image view and a name
 * label, both fixed at construction, plus an item variable that a concrete binding stores and
 * renders through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.AvatarItem;

public abstract class AvatarBindingBase extends ViewDataBinding {
    public final ShapeableImageView avatarView;
    public final TextView nameView;
    public AvatarItem item;

    public AvatarBindingBase(Object obj, View view, ShapeableImageView shapeableImageView, TextView textView) {
        // A local field count of 0 reserves no observable-field slots, so this base registers
        // nothing to observe.
        super(obj, view, 0);
        this.avatarView = shapeableImageView;
        this.nameView = textView;
    }

    public abstract void setItem(AvatarItem item);
}
