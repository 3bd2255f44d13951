/*
 * Stores the change-password screen's seven views as final fields, set once by a subclass
 * constructor. It also keeps three public nullable variable fields that this class never assigns.
 * The observed-field count passed to ViewDataBinding is fixed here rather than by the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.adapter.VerificationViewModel;
import app.settings.UpdatePasswordScreen;
import app.viewmodel.MainViewModel;

/**
 * The change-password screen's views (activity_update_pw, ChangePasswordBinding2) and its
 * variables: the VerificationViewModel (44), the screen (17) and the shared MainViewModel (16),
 * null until set.
 */
public abstract class PasswordBindingBase extends ViewDataBinding {
    public final ConstraintLayout clConfirmPassword;
    public final ConstraintLayout clNew;
    public final ConstraintLayout clOld;
    public final ConstraintLayout clTitle;
    public final TextView tvConfirm;
    public final TextView tvPasswordLength;
    public final TextView tvTitle;

    /**
     * Public and unset here, so each field stays null until a subclass or caller writes it.
     * Writing one does not by itself request a rebind.
     */
    @Nullable
    public VerificationViewModel viewModel;
    @Nullable
    public UpdatePasswordScreen screen;
    @Nullable
    public MainViewModel mainViewModel;

    /** Five observed LiveData slots (0 to 4). */
    public PasswordBindingBase(Object bindingComponent, View root, ConstraintLayout clConfirmPassword,
            ConstraintLayout clNew, ConstraintLayout clOld, ConstraintLayout clTitle, TextView tvConfirm,
            TextView tvPasswordLength, TextView tvTitle) {
        // Arguments map to fields by position. Four ConstraintLayouts and three TextViews share
        // types, so a swapped pair compiles but binds the wrong view.
        super(bindingComponent, root, 5);
        this.clConfirmPassword = clConfirmPassword;
        this.clNew = clNew;
        this.clOld = clOld;
        this.clTitle = clTitle;
        this.tvConfirm = tvConfirm;
        this.tvPasswordLength = tvPasswordLength;
        this.tvTitle = tvTitle;
    }
}
