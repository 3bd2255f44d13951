/*
 * Holds the single recycler view of a list layout; the zero passed to the superclass means no
 * fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object obj, View root, RecyclerView recyclerView) {
        super(obj, root, 0);
        this.recyclerView = recyclerView;
    }
}
