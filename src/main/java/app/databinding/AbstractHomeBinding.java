/*
 * Base binding for the home screen layout: it exposes the banner, header and content layouts, the
 * pull-to-refresh wrapper, three recycler lists and two text views. It also has public slots for a
 * HomeFragment and a HomeViewModel, which have no setter here and stay null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

import app.feedback.HomeFragment;
import app.feedback2.HomeViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding {
    public final Banner banner;
    public final ConstraintLayout contentLayout;
    public final RecyclerView middleRecycler;
    public final TextView moreText;
    public final ConstraintLayout headerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final RecyclerView bottomRecycler;
    public final RecyclerView topRecycler;

    public HomeFragment fragment;
    public HomeViewModel viewModel;

/**
 * Views are stored by parameter name, and the parameter order (layouts, recyclers, then texts)
 * differs from the field order, so callers must follow the constructor's order.
 */
public AbstractHomeBinding(Object _bindingComponent, View _root, Banner banner,
    ConstraintLayout contentLayout, ConstraintLayout headerLayout, SwipeRefreshLayout refreshLayout,
    RecyclerView middleRecycler, RecyclerView bottomRecycler, RecyclerView topRecycler,
    TextView moreText, TextView titleText) {
  // One local observable-field slot is reserved here, where the other base bindings in this
  // package reserve none.
  super(_bindingComponent, _root, 1);
  this.banner = banner;
  this.contentLayout = contentLayout;
  this.headerLayout = headerLayout;
  this.refreshLayout = refreshLayout;
  this.middleRecycler = middleRecycler;
  this.bottomRecycler = bottomRecycler;
  this.topRecycler = topRecycler;
  this.moreText = moreText;
  this.titleText = titleText;
}
}
