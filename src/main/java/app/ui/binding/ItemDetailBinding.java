package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Icon and title holder for a MovieInfo item and a text. Subclasses implement the two setters
 * below.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

  public final ImageView mIcon;
  public MovieInfo mItem;
  public String mText;
  public final TextView mTitle;

  public ItemDetailBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView) {
    super(bindingComponent, root, 0);
    this.mIcon = iconView;
    this.mTitle = titleView;
  }

  public abstract void setItem(MovieInfo item);

  public abstract void setText(String text);
}
