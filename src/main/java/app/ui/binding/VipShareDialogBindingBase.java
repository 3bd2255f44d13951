package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.family.ShareUnlockDialog;
import app.viewmodel.MainViewModel;

/**
 * Base of the VIP share dialog's binding (a ToolbarBinding in its button form, which the dialog
 * declares): the same views under the names the binding uses, and its variables: the dialog
 * (data) and the app's view model (callback).
 */
public abstract class VipShareDialogBindingBase extends ToolbarBinding {
   public final Button btnConfirm;
   public final Button btnCancel;
   public final ImageView image;
   public final TextView titleText;
   public final TextView viewDivider;
   public final TextView mKeyListener;
   protected ShareUnlockDialog data;
   protected MainViewModel callback;

   public VipShareDialogBindingBase(Object bindingComponent, View root, Button btnConfirm, Button btnCancel, ImageView image, TextView titleText, TextView viewDivider, TextView mKeyListener) {
      super(bindingComponent, root, btnConfirm, btnCancel, image, titleText, viewDivider, mKeyListener);
      this.btnConfirm = btnConfirm;
      this.btnCancel = btnCancel;
      this.image = image;
      this.titleText = titleText;
      this.viewDivider = viewDivider;
      this.mKeyListener = mKeyListener;
   }
}
