/*
 * Abstract binding for a pull-to-refresh list screen. It holds a root layout, a RecyclerView and
 * the refresh container, plus a layout manager, a search-result fragment and a main view model as
 * bindable variables.
 */
package app.ui.binding;

import app.search.SearchResultFragment;
import app.viewmodel.MainViewModel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public RecyclerView.LayoutManager layoutManager;
    public SearchResultFragment listViewModel;
    public MainViewModel viewModel;

    public RefreshListBindingBase(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Reserves two observable-field slots, indices 0 and 1, for a subclass to register
        // against.
        super(obj, view, 2);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
