/*
 * Abstract binding for a layout with an icon, an avatar and a name view. It holds an ItemModel
 * that the subclass stores and binds through setItemModel. It observes no LiveData, since it
 * passes zero fields to the base class.
 */
package app.ui.binding;

import app.model.ItemModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    public ItemModel itemModel;
    public final ImageView iconView;
    public final ImageView avatarView;
    public final TextView nameView;

    public ImageItemBinding(Object component, View root,
            ImageView iconView,
            ImageView avatarView,
            TextView nameView
    ) {
        super(component, root, 0);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setItemModel(ItemModel itemModel);

}
