package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Exposes one TextView and declares no variables.
 */
public abstract class SingleTextBinding2 extends j_2 {

  // views
  public final TextView textView;

  public SingleTextBinding2(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0,_bindingComponent);
    this.textView = textView;
  }
}
