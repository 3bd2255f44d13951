/*
 * Holds view references for an edit form layout whose four input slots are typed as plain View, so
 * each of the three constructors can fill them with different widget types: EditText fields,
 * ConstraintLayout and ImageView containers, or ImageView and LinearLayout views. Every
 * constructor stores the same root, title, subtitle and error views and passes its own local field
 * count to ViewDataBinding. bindingData, callback and extra start null, and only the second
 * constructor fills extra.
 */
package app.ui.binding;

import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
    public final View inputEmail;
    public final View inputName;
    public final View inputNote;
    public final View inputPhone;
    public final TextView errorText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout root;
    public Object bindingData;
    public MainViewModel callback;
    public Object extra;

    public EditFormBinding(Object component, View view, ConstraintLayout root, EditText inputName, EditText inputEmail, EditText inputPhone, EditText inputNote, TextView titleText, TextView titleText2, TextView errorText) {
        // The third argument is the number of local observable field slots ViewDataBinding
        // reserves: nine here, and two and one in the other constructors.
        super(component, view, 9);
        this.root = root;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.inputPhone = inputPhone;
        this.inputNote = inputNote;
        this.titleText = titleText;
        this.subtitleText = titleText2;
        this.errorText = errorText;
    }

    public EditFormBinding(Object component, View view, ConstraintLayout root, ConstraintLayout inputName, ConstraintLayout inputEmail, ConstraintLayout inputPhone, ImageView inputNote, TextView titleText, TextView titleText2, TextView errorText, TextView extra) {
        super(component, view, 2);
        this.root = root;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.inputPhone = inputPhone;
        this.inputNote = inputNote;
        this.titleText = titleText;
        this.subtitleText = titleText2;
        this.errorText = errorText;
        this.extra = extra;
    }

    /**
     * Parameter order differs from the other constructors: the fourth argument fills inputNote,
     * and inputPhone receives the LinearLayout.
     */
    public EditFormBinding(Object component, View view, ConstraintLayout root, ImageView inputNote, ImageView inputName, ImageView inputEmail, LinearLayout inputPhone, TextView titleText, TextView titleText2, TextView errorText) {
        super(component, view, 1);
        this.root = root;
        this.inputNote = inputNote;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.inputPhone = inputPhone;
        this.titleText = titleText;
        this.subtitleText = titleText2;
        this.errorText = errorText;
    }
}
