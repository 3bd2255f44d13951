package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.family.FamilyDissolveDialog;

import app.viewmodel.MainViewModel;

/**
 * Five fixed views plus a screen model and a click handler, which stay null until assigned.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
   public final TextView titleText;
   public final Button actionButton;
   public final TextView subtitleText;
   public final TextView detailText;
   public final TextView footerText;
   public MainViewModel screenModel;
   public FamilyDissolveDialog clickHandler;

   public ButtonPanelBinding(Object component, View root, TextView titleText, Button actionButton, TextView subtitleText, TextView detailText, TextView footerText) {
      super(component, root, 1);
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footerText = footerText;
   }
}
