/*
 * Holds four text views and a button of a dialog panel, plus two variables, a main view model and
 * a dissolve dialog, which stay null until something sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.family.FamilyDissolveDialog;

import app.viewmodel.MainViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {
   public final TextView confirmText;
   public final Button cancelButton;
   public final TextView tvContent;
   public final TextView tipsText;
   public final TextView titleText;
   public MainViewModel viewModel;
   public FamilyDissolveDialog dialog;

   /**
    * Fields are filled by position, not by parameter name: titleText goes to confirmText,
    * actionButton to cancelButton and footerText to titleText. The 1 registers one observable
    * field.
    */
   public ButtonPanelBinding(Object component, View root, TextView titleText, Button actionButton, TextView subtitleText, TextView detailText, TextView footerText) {
      super(component, root, 1);
      this.confirmText = titleText;
      this.cancelButton = actionButton;
      this.tvContent = subtitleText;
      this.tipsText = detailText;
      this.titleText = footerText;
   }
}
