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

/**
 * Base for a refreshable list layout; views are passed in fixed constructor order.
 */
public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

    public final Button backButton;
    public final ConstraintLayout contentLayout;
    public final ImageView coverImage;
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshView;
    public final TextView emptyView;
    /**
     * Bound variables are held in these fields.
     */
    public FeedPresenter presenter;
    public RecyclerView.LayoutManager layoutManager;
    public MainViewModel viewModel;
    public HomeAdapter adapterState;

    public RefreshListBinding(Object bindingComponent, View root, Button backButton, ConstraintLayout contentLayout, ImageView coverImage, RecyclerView listView, SmartRefreshLayout refreshView, TextView emptyView) {
        // Reserves seven observed-field slots.
        super(bindingComponent, root, 7);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.listView = listView;
        this.refreshView = refreshView;
        this.emptyView = emptyView;
    }

}
