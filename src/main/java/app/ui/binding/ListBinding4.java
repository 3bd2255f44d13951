/*
 * Abstract binding for a list screen with a refresh layout, a RecyclerView and an empty-state text
 * view. It holds a LanguageScreen and a MainViewModel for a concrete subclass to bind.
 */
package app.ui.binding;

import app.settings.LanguageScreen;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListBinding4 extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Assigned by a concrete subclass; this class only holds the references.
     */
    public LanguageScreen bannerData;
    public MainViewModel viewModel;

    public ListBinding4(
            Object bindingComponent,
            View root,
            SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            TextView emptyView
    ) {
        // The 4 reserves four LiveData slots that a subclass may register in executeBindings.
        super(bindingComponent, root, 4);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
