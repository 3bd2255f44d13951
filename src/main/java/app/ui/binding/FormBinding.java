package app.ui.binding;

import app.family.JoinFamilyDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * View fields are fixed at construction. viewModel and callbacks are mutable and start null.
 */
public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
  public final Button cancelButton;
  public final Button confirmButton;
  public final EditText emailField;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView helperView;
  public final TextView footerView;

  public MainViewModel viewModel;

  public JoinFamilyDialog callbacks;

  /**
   * Arguments map to fields by position. The four TextViews and two Buttons share types, so a swap
   * compiles silently.
   */
  public FormBinding(Object component, View root, Button cancelButton, Button confirmButton,
      EditText emailField, TextView titleView, TextView subtitleView, TextView helperView,
      TextView footerView) {
    super(component, root, 5);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.helperView = helperView;
    this.footerView = footerView;
  }
}
