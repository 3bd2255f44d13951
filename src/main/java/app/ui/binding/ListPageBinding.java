/*
 * Holds view references for a list page with toolbar and footer panels, two images, two
 * RecyclerViews and two text views, plus four variables that concrete subclasses set through
 * abstract setters. The constructor stores only views, so listener, layoutManager, searchViewModel
 * and mainViewModel stay null until assigned.
 */
package app.ui.binding;

import app.adapter.SearchViewModel;
import app.list.SearchActivity;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout toolbarPanel;
    public final ConstraintLayout footerPanel;
    public final ImageView imageHeader;
    public final ImageView imageFooter;
    public final TextView emptyMessage;
    public final TextView moreText;
    public final RecyclerView recyclerMain;
    public final RecyclerView recyclerSide;
    public SearchActivity listener;
    public RecyclerView.LayoutManager layoutManager;
    public SearchViewModel searchViewModel;
    public MainViewModel mainViewModel;

    /**
     * The argument named root is stored as rootLayout. Arguments are assigned in order, so the two
     * RecyclerViews come before the two TextViews.
     */
    public ListPageBinding(Object component, View view, ConstraintLayout root, ConstraintLayout toolbarPanel, ConstraintLayout footerPanel, ImageView imageHeader, ImageView imageFooter, RecyclerView recyclerMain, RecyclerView recyclerSide, TextView emptyMessage, TextView moreText) {
        // Six local observable field slots are reserved.
        super(component, view, 6);
        this.rootLayout = root;
        this.toolbarPanel = toolbarPanel;
        this.footerPanel = footerPanel;
        this.imageHeader = imageHeader;
        this.imageFooter = imageFooter;
        this.recyclerMain = recyclerMain;
        this.recyclerSide = recyclerSide;
        this.emptyMessage = emptyMessage;
        this.moreText = moreText;
    }

    /**
     * Concrete subclasses implement these four setters, one for each variable declared above.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setListener(SearchActivity listener);

    public abstract void setLayoutManager(RecyclerView.LayoutManager layoutManager);

    public abstract void setSearchViewModel(SearchViewModel searchViewModel);
}
