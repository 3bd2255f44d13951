/*
 * Abstract binding for a row with an icon and a label, holding count, label and enabled values.
 * setSelected and setText forward to the abstract setEnabled and setTitle, and the getters read
 * the label and enabled fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CommentBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    public Integer count;
    public String label;
    public Boolean enabled;

    public CommentBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /** The generated binding's setters: enabled is the selected state, title the text. */
    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String label);

    /**
     * Alias only: any change notification or rebinding comes from the subclass's setEnabled.
     */
    public void setSelected(Boolean selected) { setEnabled(selected); }

    public void setText(String text) { setTitle(text); }

    public String getText() {
        return label;
    }

    public Boolean getSelected() {
        return enabled;
    }
}
