/*
 * Abstract binding for a refreshable list screen with a watch button, a close icon, a play-record
 * text and a RecyclerView inside a SmartRefreshLayout. It also holds a presenter, a layout
 * manager, a view model and an adapter for subclasses to bind.
 */
package app.ui.binding;

import app.feed.FeedPresenter;
import app.home.HomeAdapter;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

    public final Button tvWatchNow;
    public final ConstraintLayout contentLayout;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvPlayRecord;
    public FeedPresenter presenter;
    public RecyclerView.LayoutManager layoutManager;
    public MainViewModel viewModel;
    public HomeAdapter adapterState;

    public RefreshListBinding(Object bindingComponent, View root, Button tvWatchNow, ConstraintLayout contentLayout, ImageView ivClose, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvPlayRecord) {
        // The 7 reserves seven observed-field slots for a subclass's LiveData or observable
        // registrations; none are registered here.
        super(bindingComponent, root, 7);
        this.tvWatchNow = tvWatchNow;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPlayRecord = tvPlayRecord;
    }

}
