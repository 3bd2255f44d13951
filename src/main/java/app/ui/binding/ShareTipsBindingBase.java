/*
 * Abstract binding for a dialog with a title, a message, a hint and a confirm button, plus a
 * quit-dialog variable and a main view model as bindable fields.
 */
package app.ui.binding;

import app.family.FamilyQuitDialog;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareTipsBindingBase extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView hintView;
    public final TextView messageView;
    public FamilyQuitDialog fragmentHost;
    public MainViewModel viewModel;
    public final TextView titleView;

    public ShareTipsBindingBase(Object obj, View view, TextView textView, Button button, TextView textView2, TextView textView3) {
        // Reserves one observable-field slot, index 0, for a subclass to register against.
        super(obj, view, 1);
        this.titleView = textView;
        this.confirmButton = button;
        this.messageView = textView2;
        this.hintView = textView3;
    }
}
