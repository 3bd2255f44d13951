package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.account.ELoginActivity;

/**
 * The e-mail code login screen's views (activity_e_login, LoginBinding2) and its activity
 * variable (17), null until set; LoginBinding2 keeps the two view models itself.
 */
public abstract class ELoginBindingBase extends ViewDataBinding {
    public final Button loginButton;
    public final ConstraintLayout titleLayout;
    public final EditText accountInput;
    public final EditText passwordInput;
    public final TextView emailLoginText;
    public final TextView forgotPasswordText;
    public final TextView passwordLoginText;

    @Nullable
    public ELoginActivity loginActivity;

    public ELoginBindingBase(Object bindingComponent, View root, int localFieldCount, Button loginButton, ConstraintLayout titleLayout, EditText accountInput, EditText passwordInput, TextView emailLoginText, TextView forgotPasswordText, TextView passwordLoginText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.titleLayout = titleLayout;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.emailLoginText = emailLoginText;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordLoginText = passwordLoginText;
    }

    /** The verification form's variables (LoginBinding2): the code input's view model and the app's strings. */
    public app.adapter.VerificationViewModel verificationViewModel;
    public app.viewmodel.MainViewModel mainViewModel;
}
