/*
 * Abstract binding holder for a card layout with a root container, an icon, a title, a subtitle
 * and a SampleVideoPlayer. It declares no variables and passes a local field count of zero, so it
 * observes no fields.
 */
package app.ui.binding;

import app.player.SampleVideoPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout root;
  public final ImageView icon;
  public final TextView title;
  public final TextView subtitle;
  public final SampleVideoPlayer progress;

  public ItemCardBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      ImageView icon, TextView title, TextView subtitle, SampleVideoPlayer progress) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.progress = progress;
  }
}
