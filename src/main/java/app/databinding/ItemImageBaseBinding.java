/*
 * Abstract base for an image list item: holds the bound Actor in the field action, returned by
 * getItem, plus the shapeable image view, and leaves setItem to the subclass.
 */
package app.databinding;

import app.model.Actor;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBaseBinding extends ViewDataBinding {

    public Actor action;

    protected ItemImageBaseBinding(Object holder, View root, ShapeableImageView imageView) {
        super(holder, root, 0);
        this.imageView = imageView;
    }

    public abstract void setItem(Actor item);
    public final ShapeableImageView imageView;

    public Actor getItem() {
        return action;
    }
}
