/*
 * Abstract base holding one rotating text view; the base class is told of no observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;

import app.ui.RotatingTextView;

public abstract class ItemContentBinding extends androidx.databinding.ViewDataBinding {
   public final RotatingTextView rotatingText;

   public ItemContentBinding(Object bindingComponent, View view, RotatingTextView rotatingText) {
      super(bindingComponent, view, 0);
      this.rotatingText = rotatingText;
   }
}
