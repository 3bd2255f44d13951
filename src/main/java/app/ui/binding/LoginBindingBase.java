/*
 * Stores the login screen's seven views once, from a subclass constructor, and exposes three
 * public nullable variable fields that this class never assigns. The subclass passes its own
 * observed-field count straight to ViewDataBinding. That count, not this class, decides how many
 * local observed values it may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.account.LoginActivity;
import app.adapter.VerificationViewModel;
import app.viewmodel.MainViewModel;

/**
 * The password-login screen's views (activity_a_login, LoginBinding) and its variables: the
 * activity (17), its VerificationViewModel (44) and the shared MainViewModel (16), null until set.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    public final Button loginButton;
    public final ConstraintLayout titleLayout;
    public final EditText accountEdit;
    public final EditText passwordEdit;
    public final TextView passwordLoginText;
    public final TextView forgotPasswordText;
    public final TextView emailLoginText;

    /**
     * All three variable fields start null and are public, so any code holding the binding can
     * read or replace them. Nothing in this class requests a rebind when they change.
     */
    @Nullable
    public LoginActivity loginActivity;
    @Nullable
    public VerificationViewModel viewModel;
    @Nullable
    public MainViewModel mainViewModel;

    /**
     * Arguments map to fields by position. The three TextView and two EditText parameters share
     * types, so passing them out of order compiles but binds the wrong views.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, Button loginButton, ConstraintLayout titleLayout, EditText accountEdit, EditText passwordEdit, TextView passwordLoginText, TextView forgotPasswordText, TextView emailLoginText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.titleLayout = titleLayout;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.passwordLoginText = passwordLoginText;
        this.forgotPasswordText = forgotPasswordText;
        this.emailLoginText = emailLoginText;
    }
}
