package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.feedback2.ShortVideoViewModel;

/**
 * Base of the face-A trailer tab's binding (fragment_trailer_a): the page, its pull-to-refresh
 * layout and the trailer list, plus the bound view model. Two observed values (isLoading, videos).
 */
public abstract class TrailerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ShortVideoViewModel mViewModel;

    protected TrailerBinding(Object bindingComponent, View root, ConstraintLayout container,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, 2);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
