package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Keeps the title and subtitle views passed in, without null checks.
 */
public abstract class ActionBarBindingBase extends j_2 {
   public final TextView subtitleView;
   public final TextView titleView;

   public ActionBarBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
      super(root, 0, bindingComponent);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
