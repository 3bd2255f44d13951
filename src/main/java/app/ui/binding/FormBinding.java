/*
 * Abstract binding for a dialog form with cancel and confirm buttons, one EditText and four
 * TextViews. It holds a MainViewModel and a JoinFamilyDialog callback as plain fields for
 * subclasses to bind, and it reserves five observed-field slots.
 */
package app.ui.binding;

import app.family.JoinFamilyDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
  public final Button cancelButton;
  public final Button confirmButton;
  public final EditText pinCodeInput;
  public final TextView contentText;
  public final TextView tipsText;
  public final TextView messageText;
  public final TextView titleText;

  public MainViewModel viewModel;

  public JoinFamilyDialog callback;

  public FormBinding(Object component, View root, Button cancelButton, Button confirmButton,
      EditText emailField, TextView titleView, TextView subtitleView, TextView helperView,
      TextView footerView) {
    // Views are stored by position, not by parameter name. The EditText becomes pinCodeInput, and
    // the four TextViews in order become contentText, tipsText, messageText and titleText.
    super(component, root, 5);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.pinCodeInput = emailField;
    this.contentText = titleView;
    this.tipsText = subtitleView;
    this.messageText = helperView;
    this.titleText = footerView;
  }
}
