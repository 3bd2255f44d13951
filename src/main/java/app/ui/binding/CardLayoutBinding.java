/*
 * Holds a ConstraintLayout container and a label text view of a card, with no observable fields
 * and no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   public final TextView labelText;

   public CardLayoutBinding(Object component, View root, ConstraintLayout container, TextView labelText) {
      super(component, root, 0);
      this.container = container;
      this.labelText = labelText;
   }
}
