package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout whose root is one TextView with no binding expression; the adapter that binds
 * the row fills the text itself.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView rootView;

    public TextBindingBase(Object _bindingComponent, View _root, TextView rootView2) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView2;
    }
}
