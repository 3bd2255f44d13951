/*
 * Stores the sign-up screen's seven views once, from a subclass constructor, alongside three
 * public nullable variable fields that this class never assigns. The observed-field count comes
 * from the subclass and goes straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.account.RegisterActivity;
import app.adapter.VerificationViewModel;
import app.viewmodel.MainViewModel;

/**
 * The sign-up screen's views (activity_register, SignInBinding) and its variables: the
 * activity (17), its VerificationViewModel (44) and the shared MainViewModel (16), null until set.
 */
public abstract class SignInBindingBase extends ViewDataBinding {
    public final Button signUpButton;
    public final ConstraintLayout titleLayout;
    public final EditText emailField;
    public final EditText passwordField;
    public final TextView createAccountView;
    public final TextView passwordHintView;
    public final TextView signInView;

    /**
     * These fields start null and are public. Assigning one directly does not by itself mark the
     * binding dirty or request a rebind.
     */
    @Nullable
    public RegisterActivity mActivity;
    @Nullable
    public VerificationViewModel mViewModel;
    @Nullable
    public MainViewModel mMainViewModel;

    /**
     * Arguments map to fields by position. The three TextView and two EditText parameters share
     * types, so passing them out of order compiles but binds the wrong views.
     */
    public SignInBindingBase(Object bindingComponent, View root, int localFieldCount, Button signUpButton, ConstraintLayout titleLayout, EditText emailField, EditText passwordField, TextView createAccountView, TextView passwordHintView, TextView signInView) {
        super(bindingComponent, root, localFieldCount);
        this.signUpButton = signUpButton;
        this.titleLayout = titleLayout;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.createAccountView = createAccountView;
        this.passwordHintView = passwordHintView;
        this.signInView = signInView;
    }
}
