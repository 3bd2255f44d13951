/*
 * Abstract binding holder for a layout with a shaped cover image, an icon, a title and a
 * description, plus a MovieInfo model variable. A subclass passes the inflated views to the
 * constructor and implements bindModel to push a model into them.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractShapedImageBinding extends ViewDataBinding {

  // views
  public final ShapeableImageView cover;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView descView;
  // variables
  public MovieInfo model;

  public AbstractShapedImageBinding(Object _bindingComponent, View _root,
      ShapeableImageView cover, ImageView iconView, TextView titleView, TextView descView) {
    super(_bindingComponent, _root, 0);
    this.cover = cover;
    this.iconView = iconView;
    this.titleView = titleView;
    this.descView = descView;
  }
  public abstract void bindModel(MovieInfo model);
}
