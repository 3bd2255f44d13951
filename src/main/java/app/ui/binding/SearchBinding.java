/*
 * Abstract binding for a search layout: an input, a clear button, a result list, an empty-state
 * text and two nested bindings, plus four variables for a subclass to bind.
 */
package app.ui.binding;

import app.adapter.SearchViewModel;
import app.list.SearchActivity;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final EditText searchInput;
    public final ImageView clearButton;
    /**
     * filterPanel and header are bindings themselves, so their inner views are reached through
     * them rather than through this class.
     */
    public final ListPageBinding filterPanel;
    public final TabPagerBinding header;
    public final RecyclerView resultList;
    public final TextView emptyText;
    // variables
    public RecyclerView.LayoutManager layoutManager;
    public MainViewModel viewModel;
    public SearchActivity adapter;
    public SearchViewModel presenter;

    /**
     * Arguments are stored in order, so ivNetSpeed1 becomes clearButton and tvWelcome5 becomes
     * emptyText.
     */
    public SearchBinding(Object bindingComponent, View rootView, EditText etInput
            , ImageView ivNetSpeed1
            , ListPageBinding articleFeedConstraint2
            , TabPagerBinding muteCheckbox3
            , RecyclerView recyclerView4
            , TextView tvWelcome5
    ) {
        // 7 is the number of observable local fields a subclass may register.
        super(bindingComponent, rootView, 7);
        this.searchInput = etInput;
        this.clearButton = ivNetSpeed1;
        this.filterPanel = articleFeedConstraint2;
        this.header = muteCheckbox3;
        this.resultList = recyclerView4;
        this.emptyText = tvWelcome5;
    }

}
