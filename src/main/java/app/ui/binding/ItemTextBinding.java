/*
 * Abstract binding for a layout that exposes a single TextView and observes no LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView textView;

    public ItemTextBinding(Object component, View root, TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
