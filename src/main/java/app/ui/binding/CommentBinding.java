package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for an icon-and-label layout; subclasses implement setSelected and setText.
 */
public abstract class CommentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    public Integer countValue;
    public String textValue;
    public Boolean isSelected;

    public CommentBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        // Reserves no observed-field slots.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setText(String text);

    public String getText() {
        return textValue;
    }

    public Boolean getSelected() {
        return isSelected;
    }
}
