/*
 * Abstract data-binding base for a search list layout. It keeps seven views passed in by a
 * generated subclass, among them a search input, a result list, a swipe-refresh layout and an
 * empty-state text, plus a viewModel field typed FeedbackActivity2 for that subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feedback.FeedbackActivity2;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final RecyclerView resultList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    public FeedbackActivity2 viewModel;

    public SearchListBinding(Object obj, View view, ConstraintLayout headerLayout, ConstraintLayout contentLayout, EditText searchInput, ImageView searchIcon, RecyclerView resultList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        // The 4 tells ViewDataBinding how many observable local fields the generated subclass may
        // watch.
        super(obj, view, 4);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

}
