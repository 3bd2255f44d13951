/*
 * Abstract binding holding a poster image and a title text view, with item and text variables
 * whose setters a subclass implements. The 0 passed up means it reserves no observable slots.
 */
package app.ui.binding;

import app.model.MovieInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

  public final ImageView poster;
  public MovieInfo item;
  public String text;
  public final TextView titleText;

  public ItemDetailBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView) {
    super(bindingComponent, root, 0);
    this.poster = iconView;
    this.titleText = titleView;
  }

  public abstract void setItem(MovieInfo item);

  public abstract void setText(String text);
}
