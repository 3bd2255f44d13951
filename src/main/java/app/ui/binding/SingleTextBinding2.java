/*
 * Abstract binding holder that exposes a single TextView, with no variables and a local field
 * count of zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  // views
  public final TextView textView;

  public SingleTextBinding2(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
