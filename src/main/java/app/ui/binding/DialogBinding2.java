/*
 * Abstract binding that holds six views of a dialog layout and two variables, a MainViewModel and
 * a FamilyInviteDialog, for a subclass to bind.
 */
package app.ui.binding;

import app.family.FamilyInviteDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class DialogBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    public final Button confirmButton;
    public final Button cancelButton;
    public final EditText inputField;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView hintText;
    // variables
    public MainViewModel viewModel;
    public FamilyInviteDialog presenter;

    /**
     * Each argument is stored in the field at the same position, so the EditText becomes
     * inputField and the three TextViews become titleText, messageText and hintText in that order.
     */
    public DialogBinding2(Object bindingComponent, View rootView, Button btnConfirm
            , Button btnCancel1
            , EditText etSn2
            , TextView tvName3
            , TextView tvPid4
            , TextView tvVs5
    ) {
        // 4 is the number of observable local fields a subclass may register with the base
        // binding.
        super(bindingComponent, rootView, 4);
        this.confirmButton = btnConfirm;
        this.cancelButton = btnCancel1;
        this.inputField = etSn2;
        this.titleText = tvName3;
        this.messageText = tvPid4;
        this.hintText = tvVs5;
    }

}
