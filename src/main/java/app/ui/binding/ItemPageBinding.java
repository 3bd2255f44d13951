/*
 * Abstract base carrying an exit dialog and a view model; its constructor takes the view first and
 * reorders the arguments for the base.
 */
package app.ui.binding;

import android.view.View;

import app.dialog.ExitDialog;
import app.viewmodel.MainViewModel;

public abstract class ItemPageBinding extends androidx.databinding.ViewDataBinding {
   public ExitDialog dialog;
   public MainViewModel viewModel;

   public ItemPageBinding(View view, int localFieldCount, Object bindingComponent) {
      super(bindingComponent, view, localFieldCount);
   }
}
