package app.ui.binding;

import model.ItemModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Row with icon, avatar and name. itemModel is set through the abstract setItemModel.
 */
public abstract class ImageItemBinding extends j_2 {

    public ItemModel itemModel;
    public final ImageView iconView;
    public final ImageView avatarView;
    public final TextView nameView;

    public ImageItemBinding(Object component, View root,
            ImageView iconView,
            ImageView avatarView,
            TextView nameView
    ) {
        super(root, 0, component);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setItemModel(ItemModel itemModel);

}
