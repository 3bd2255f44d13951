/*
 * Abstract binding for a list screen with a ConstraintLayout, an avatar, a content LinearLayout, a
 * RecyclerView, six TextViews and a divider view. It holds an EpisodeAdapter, a
 * SelectionViewModel, a MainViewModel and a presenter as plain fields for subclasses to bind, and
 * it reserves seven observed-field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionViewModel;
import app.home.EpisodeAdapter;
import an.CB;
import app.viewmodel.MainViewModel;

public abstract class ProfileListBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout editLayout;
  public final ImageView avatar;
  public final LinearLayout contentLayout;
  public final RecyclerView recyclerView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView actionView;
  public final TextView footerView;
  public final TextView emptyView;
  public final TextView badgeView;
  public final View divider;

  public EpisodeAdapter listAdapter;

  public SelectionViewModel selectionViewModel;

  public MainViewModel viewModel;

  /**
   * The VideoSelectActivity (CB) whose clicks the binding handles.
   */
  public CB presenter;

  public ProfileListBinding(Object component, View rootView, ConstraintLayout root, ImageView avatar,
      LinearLayout contentLayout, RecyclerView recyclerView, TextView titleView,
      TextView subtitleView, TextView actionView, TextView footerView, TextView emptyView,
      TextView badgeView, View divider) {
    // rootView is the layout root handed to ViewDataBinding. The parameter named root is a child
    // ConstraintLayout, stored as editLayout. Passing them swapped would make the binding treat
    // the child as its root.
    super(component, rootView, 7);
    this.editLayout = root;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerView = footerView;
    this.emptyView = emptyView;
    this.badgeView = badgeView;
    this.divider = divider;
  }
}
