/*
 * Abstract data binding for a single ShapeableImageView showing an Actor; a subclass implements
 * setItem to store the item and refresh the avatar, and getItem returns the stored field.
 */
package app.ui.binding;

import app.model.Actor;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final ShapeableImageView avatar;
    // variables
    public Actor item;

    public AvatarBinding2(Object bindingComponent, View rootView, ShapeableImageView ivAvatar
    ) {
        super(bindingComponent, rootView, 0);
        this.avatar = ivAvatar;
    }
    public abstract void setItem(Actor Item);

    public Actor getItem() {
        return item;
    }
}
