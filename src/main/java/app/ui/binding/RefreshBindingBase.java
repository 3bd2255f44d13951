package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ReminderViewModel;
import app.model.ads.EmptyStateView;

/**
 * Base of the reminder list page's binding (fragment_video_reminder): the empty state, the list and
 * its pull-to-refresh layout, and the page's view model (variable 44). Nothing is observed.
 */
public abstract class RefreshBindingBase extends ViewDataBinding {
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected ReminderViewModel reminderViewModel;

    public RefreshBindingBase(Object bindingComponent, View root, EmptyStateView emptyState, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
