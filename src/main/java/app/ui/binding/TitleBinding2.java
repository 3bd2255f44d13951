/*
 * Holds a single title TextView for a binding with no observed local fields, as the 0 passed to
 * the parent shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public TitleBinding2(Object bindingComponent, View root
        , TextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
