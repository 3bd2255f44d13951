package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.viewmodel.MainViewModel;

/**
 * Base for a two-button dialog. viewModel and dialog are null until assigned, and one local field
 * is passed to the base.
 */
public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {
   public MainViewModel viewModel;
   public BaseDialog dialog;
   public final Button positiveButton;
   public final Button negativeButton;
   public final TextView titleText;
   public final TextView messageText;

   public DialogBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, TextView titleText, TextView messageText) {
      super(bindingComponent, view, 1);
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.titleText = titleText;
      this.messageText = messageText;
   }
}
