/*
 * Holds the views of a main screen layout: an app bar, a swipe-to-refresh list, an empty-state
 * view, three image buttons, three labels and an included banner holder. It also holds the
 * mainViewModel and listState variables for a concrete subclass to bind. The class only stores the
 * references passed to its constructor; all binding work happens in subclasses.
 */
package app.ui.binding;

import app.filter.SubjectActivity;
import app.model.ads.EmptyStateView;
import app.widget.BannerHolder;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainScreenBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout clRoot;
    public final View divider;
    public final EmptyStateView emptyBinding;
    public final ImageView ivBack;
    public final ImageView ivMenu;
    public final ImageView ivSearch;
    public MainViewModel mainViewModel;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout swipeRefresh;
    public SubjectActivity listState;
    public final TextView tvAction;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final BannerHolder toolbarInclude;

    /**
     * The first argument is the included banner holder. The three ImageViews are back, menu and
     * search in that order, and the three TextViews are title, subtitle and action.
     */
    public MainScreenBinding2(Object o, View view, BannerHolder bannerHolder, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, EmptyStateView emptyStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, View view2) {
        // Leaves room for one observable local field in subclasses.
        super(o, view, 1);
        this.toolbarInclude = bannerHolder;
        this.appBar = appBarLayout;
        this.clRoot = constraintLayout;
        this.ivBack = imageView;
        this.ivMenu = imageView2;
        this.ivSearch = imageView3;
        this.emptyBinding = emptyStateView;
        this.rvList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.tvAction = textView3;
        this.divider = view2;
    }
}
