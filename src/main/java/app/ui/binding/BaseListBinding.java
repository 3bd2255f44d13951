/*
 * Holds the six views of a list layout and two bindable variables for a ViewDataBinding subclass;
 * the constructor stores the views it is given and passes the root view on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionViewModel;
import video.DownloadListFragment;

/**
 * Abstract holder for a list screen. The subclass supplies the views, which are assigned once.
 * viewModel and selectionViewModel stay null until set.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    public DownloadListFragment viewModel;
    public SelectionViewModel selectionViewModel;
    public final ConstraintLayout rootLayout;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;

    public BaseListBinding(Object obj, View view, ConstraintLayout rootLayout,
                           LinearLayout linearLayout,
                           RecyclerView recyclerView, TextView titleView, TextView subtitleView,
                           View divider) {
        // The 6 is the number of observable slots ViewDataBinding reserves, so subclass
        // registration indexes must stay below it.
        super(obj, view, 6);
        this.rootLayout = rootLayout;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}
