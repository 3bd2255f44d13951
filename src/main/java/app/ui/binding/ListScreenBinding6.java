/*
 * Abstract binding for a category list screen. It exposes a container, a RecyclerView, a refresh
 * layout, a TabLayout and two text views. It also holds the variables a concrete subclass binds: a
 * CategoryFragment, a layout manager, a CategoryAdapter and a MainViewModel.
 */
package app.ui.binding;

import app.feed.CategoryFragment;
import app.home.CategoryAdapter;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class ListScreenBinding6 extends ViewDataBinding {

    public final FrameLayout containerView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Each of the four variables below is written by a subclass setter. This base class reads none
     * of them, so all rebinding logic lives in that subclass.
     */
    public CategoryFragment headerBinder;
    /**
     * Held as a variable so the subclass can pass the layout manager to the RecyclerView during
     * binding.
     */
    public RecyclerView.LayoutManager layoutManager;
    public CategoryAdapter listAdapter;
    public MainViewModel viewModel;

    public ListScreenBinding6(
            Object bindingComponent,
            View root,
            FrameLayout containerView,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TabLayout tabLayout,
            TextView titleView,
            TextView subtitleView
    ) {
        // Four LiveData slots are reserved for the subclass to register.
        super(bindingComponent, root, 4);
        this.containerView = containerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
