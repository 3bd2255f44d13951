package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One face-B home drawer row (item_home_category, MembershipTextBinding): the row is a single
 * TextView, reached as the title and as the root.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView rootView;

    public CategoryItemBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.rootView = titleView;
    }
}
