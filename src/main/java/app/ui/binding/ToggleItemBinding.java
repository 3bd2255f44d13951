/*
 * Abstract base for a toggle row with a title, subtitle and checked flag, each set through an
 * abstract setter, plus an abstract reset; its constructor takes the view first.
 */
package app.ui.binding;

import android.view.View;

public abstract class ToggleItemBinding extends androidx.databinding.ViewDataBinding {
   public Boolean checked;
   public String title;
   public String subtitle;

   public abstract void setTitle(String title);

   public abstract void setChecked(Boolean checked);

   public abstract void reset();

   public abstract void setSubtitle(String subtitle);

   public ToggleItemBinding(View view, int localFieldCount, Object bindingComponent) {
      super(bindingComponent, view, localFieldCount);
   }
}
