/*
 * Declares the search screen's views and its three variables. The variables are a MainViewModel
 * for banner state, the SearchActivity that handles clicks, and the SearchViewModel that supplies
 * query, loading state and adapter. SearchBinding extends it and does all the binding work.
 */
package app.databinding;

import app.feedback.BannerAdView;
import app.feedback.SearchActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MainViewModel;

import app.feedback2.SearchViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public MainViewModel stateViewModel;
    public SearchActivity itemHandler;
    public SearchViewModel searchViewModel;
    public final BannerAdView toolbar;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final RecyclerView resultList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;

    public AbstractSearchBinding(Object _bindingComponent, View _root, BannerAdView toolbar2, EditText searchInput2, ImageView clearButton2, RecyclerView resultList2, SwipeRefreshLayout refreshLayout2, TextView emptyText2) {
        // The three slots match the three LiveData values that SearchBinding registers under local
        // ids 0, 1 and 2.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar2;
        this.searchInput = searchInput2;
        this.clearButton = clearButton2;
        this.resultList = resultList2;
        this.refreshLayout = refreshLayout2;
        this.emptyText = emptyText2;
    }
}
