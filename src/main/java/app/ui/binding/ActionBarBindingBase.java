/*
 * Abstract data-binding holder that keeps the title and subtitle TextViews of its layout; its
 * super call passes 0, so it observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBindingBase extends ViewDataBinding {
   public final TextView subtitleView;
   public final TextView titleView;

   public ActionBarBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
