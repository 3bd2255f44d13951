/*
 * Holds typed references to the views of one layout, plus four presenter and model variables that
 * callers assign directly. The constructor receives seven views and stores each one twice: once
 * under its own field and once under an alias field. Both names therefore always reach the same
 * view object.
 */
package app.ui.binding;

import app.adapter.DeleteCountViewModel;
import app.filter.VideoListActivity;
import app.home.MovieListAdapter;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

  // variables
  public DeleteCountViewModel presenter;

  public MovieListAdapter adapterViewModel;

  public MainViewModel viewModel;

  public VideoListActivity item;

  public final ConstraintLayout navigationView;

  public final ImageView icon26;

  public final RecyclerView content;

  public final TextView title7;

  public final TextView itemCount;

  public final TextView title6;

  public final View separator;

  /** The same views under the layout's own ids, as MainBinding reads them. */
  public final ConstraintLayout clRootView;

  public final ImageView imageBack;

  public final RecyclerView recyclerView;

  public final TextView tvCancel;

  public final TextView tvEdit;

  public final TextView tvTitle;

  public ContentBinding(Object _bindingComponent, View _root
      , ConstraintLayout navigationView, ImageView icon26, RecyclerView content, TextView title7
      , TextView itemCount, TextView title6, View separator
      ) {
    // Five is the number of observable field slots that the base binding reserves for this
    // layout's change tracking.
    super(_bindingComponent, _root, 5);
    this.navigationView = navigationView;
    this.icon26 = icon26;
    this.content = content;
    this.title7 = title7;
    this.itemCount = itemCount;
    this.title6 = title6;
    this.separator = separator;
    // Each alias receives the same parameter as its primary field, so clRootView is navigationView
    // and tvEdit is itemCount. Swapping a parameter here changes which view both names reach.
    this.clRootView = navigationView;
    this.imageBack = icon26;
    this.recyclerView = content;
    this.tvCancel = title7;
    this.tvEdit = itemCount;
    this.tvTitle = title6;
  }
}
