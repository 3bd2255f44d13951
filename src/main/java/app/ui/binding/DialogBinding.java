package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.viewmodel.MainViewModel;

/**
 * Base for a two-button dialog. mViewModel and mAdapter (the dialog) are null until assigned, and one local field
 * is passed to the base.
 */
public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {
   public MainViewModel mViewModel;
   public BaseDialog mAdapter;
   public final Button btnPositive;
   public final Button btnNegative;
   public final TextView tvTitle;
   public final TextView tvMessage;

   public DialogBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, TextView titleText, TextView messageText) {
      super(bindingComponent, view, 1);
      this.btnPositive = positiveButton;
      this.btnNegative = negativeButton;
      this.tvTitle = titleText;
      this.tvMessage = messageText;
   }
}
