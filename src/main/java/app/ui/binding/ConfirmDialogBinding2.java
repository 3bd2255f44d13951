/*
 * Declares the view references and bound data of a layout with two buttons, a checkbox, an image
 * and two text views. The model and viewModel fields stay null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.family.VipPromptDialog;
import app.viewmodel.MainViewModel;

public abstract class ConfirmDialogBinding2 extends ViewDataBinding {

    public VipPromptDialog model;
    public MainViewModel viewModel;
    public final Button button3;
    public final Button button4;
    public final CheckBox checkBox;
    public final ImageView image;
    public final TextView text;
    public final TextView textTitle2;

    public ConfirmDialogBinding2(Object bindingComponent, View root
        , Button button3
        , Button button4
        , CheckBox checkBox
        , ImageView image
        , TextView text
        , TextView textTitle2
    ) {
        // The 2 tells the parent binding how many observable local fields the concrete binding may
        // register for change tracking.
        super(bindingComponent, root, 2);
        this.button3 = button3;
        this.button4 = button4;
        this.checkBox = checkBox;
        this.image = image;
        this.text = text;
        this.textTitle2 = textTitle2;
    }
}
