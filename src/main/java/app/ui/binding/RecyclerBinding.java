/*
 * Abstract binding holding a RecyclerView and a title TextView, with no variables and zero
 * observable fields; ListScreenBinding3 supplies both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerBinding(Object bindingComponent, View rootView, RecyclerView recyclerView0
            , TextView tvTitle1
    ) {
        super(bindingComponent, rootView, 0);
        this.recyclerView = recyclerView0;
        this.titleText = tvTitle1;
    }

}
