/*
 * Abstract binding base for a list screen. It holds a header banner, an app bar, a floating
 * button, a swipe-refresh container, five RecyclerViews and two text views, all passed in by a
 * generated subclass. It also holds four variable fields (adapter, layoutManager, pageState,
 * viewModel), which that subclass fills from setVariable and reads while binding.
 */
package app.ui.binding;

import app.filter.FilterActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.widget.BannerHolder;

import app.adapter.FilterViewModel;
import app.viewmodel.MainViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding5 extends ViewDataBinding {
    public final BannerHolder headerView;
    public final AppBarLayout appBar;
    public final FloatingActionButton fab;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryList;
    public final RecyclerView tagList;
    public final RecyclerView historyList;
    public final RecyclerView trackList;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Declared without setters here, so only subclass code assigns these; they stay null until
     * set.
     */
    public FilterViewModel adapter;
    public RecyclerView.LayoutManager layoutManager;
    public FilterActivity pageState;
    public MainViewModel viewModel;

    public ListScreenBinding5(Object obj, View view, BannerHolder headerView, AppBarLayout appBar, FloatingActionButton fab, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, RecyclerView secondaryList, RecyclerView tagList, RecyclerView historyList, RecyclerView trackList, TextView titleText, TextView subtitleText) {
        // 6 is the number of observable local-field slots reserved in ViewDataBinding for the
        // subclass's LiveData or observable registrations.
        super(obj, view, 6);
        this.headerView = headerView;
        this.appBar = appBar;
        this.fab = fab;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.secondaryList = secondaryList;
        this.tagList = tagList;
        this.historyList = historyList;
        this.trackList = trackList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
