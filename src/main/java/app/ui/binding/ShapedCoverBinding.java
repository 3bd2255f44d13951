/*
 * Abstract binding holder for a layout with a root container, a shaped avatar image, an icon and a
 * title, with no variables. The zero passed to ViewDataBinding is its local field count, so it
 * observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedCoverBinding extends ViewDataBinding {
 // views
 public final ConstraintLayout root;
 public final ShapeableImageView avatar;
 public final ImageView icon;
 public final TextView title;

 public ShapedCoverBinding(Object _bindingComponent, View _root, ConstraintLayout root,
                           ShapeableImageView avatar, ImageView icon, TextView title) {
  super(_bindingComponent, _root, 0);
  this.root = root;
  this.avatar = avatar;
  this.icon = icon;
  this.title = title;
 }
}
