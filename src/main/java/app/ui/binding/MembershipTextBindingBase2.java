package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item_live_type (a live category row): the root is one TextView, which LiveTypeAdapter
 * fills with the category name.
 */
public abstract class MembershipTextBindingBase2 extends ViewDataBinding {
    public final TextView text;

    public MembershipTextBindingBase2(Object _bindingComponent, View _root, TextView text2) {
        super(_bindingComponent, _root, 0);
        this.text = text2;
    }
}
