package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Holds a single TextView. Subclasses supply the binding logic.
 */
public abstract class ItemTextBinding extends j_2 {

    public final TextView textView;

    public ItemTextBinding(Object component, View root, TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
