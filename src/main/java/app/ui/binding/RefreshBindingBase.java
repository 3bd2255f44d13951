package app.ui.binding;

import app.adapter.ReminderViewModel;
import app.model.ads.EmptyStateView;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the reminder list page (fragment_video_reminder): the empty state, the list and its
 * pull-to-refresh, with the reminder view model as variable.
 */
public abstract class RefreshBindingBase extends ViewDataBinding {
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public ReminderViewModel reminderViewModel;

    public RefreshBindingBase(Object _bindingComponent, View _root, EmptyStateView emptyState2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2) {
        super(_bindingComponent, _root, 0);
        this.emptyState = emptyState2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
    }
}
