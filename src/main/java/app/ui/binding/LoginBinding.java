/*
 * Binds the login screen. The account and password EditTexts are kept in step with a
 * VerificationViewModel in both directions, and the login button is enabled by the view model's
 * showAlert flag. Texts and hints come from the MainViewModel's countriesState strings, and click
 * handlers route to the LoginActivity. setVariable and four observed LiveData slots set bits in
 * dirtyFlags and request a rebind; executeBindings snapshots those bits and refreshes only the
 * matching views. onClick reads the activity at tap time, so it works however late the activity is
 * set.
 */
package app.ui.binding;

import app.model.AccountStrings;

import app.account.ELoginActivity;
import app.account.LoginActivity;
import app.account.RegisterActivity;
import app.account.ResetPasswordActivity;
import app.adapter.VerificationViewModel;
import callback.ClickHandler;
import handlers.LoginConfirmClickCoroutine;
import handlers.LoginSubmitRequest;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.b.R;

import app.coroutine.CoroutineLauncher;

import adapters.TextBindingAdapter;

public final class LoginBinding extends LoginBindingBase implements ClickHandler.ClickListener {
    /**
     * Maps R.id.clTitle to slot 10 of the mapBindings array; the layout's tagged views fill slots
     * 0 to 9.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ClickHandler loginClick;
    public final ClickHandler logoClick;
    public final ClickHandler signUpClick;
    public final ClickHandler emailLoginClick;
    public final ClickHandler forgotPasswordClick;
    public final InverseBindingListener accountWatcher;
    public final InverseBindingListener passwordWatcher;
    public final ConstraintLayout topLayout;
    public final ImageView logoImage;
    public final ConstraintLayout bottomLayout;
    public final TextView signUpText;
    /**
     * Bits: 0x1 showAlert, 0x2 countriesState, 0x4 account and 0x8 accountError value changes;
     * 0x10 viewModel, 0x20 loginActivity and 0x40 mainViewModel set; 0x80 full refresh.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.clTitle, 10);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // Slots 3 to 8 and 10 go to the base class as the login button, title layout, two edit
        // texts and three text views; slots 0, 1, 2 and 9 are kept here.
        super(bindingComponent, view, 4, (Button) objArray[6], (ConstraintLayout) objArray[10], (EditText) objArray[4], (EditText) objArray[5], (TextView) objArray[3], (TextView) objArray[8], (TextView) objArray[7]);
        this.dirtyFlags = -1L;
        ((Button) this.loginButton).setTag(null);
        ((EditText) this.accountEdit).setTag(null);
        ((EditText) this.passwordEdit).setTag(null);
        this.topLayout = (ConstraintLayout) objArray[0];
        this.topLayout.setTag(null);
        this.logoImage = (ImageView) objArray[1];
        this.logoImage.setTag(null);
        this.bottomLayout = (ConstraintLayout) objArray[2];
        this.bottomLayout.setTag(null);
        this.signUpText = (TextView) objArray[9];
        this.signUpText.setTag(null);
        this.passwordLoginText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.emailLoginText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 to 5 match the cases in onClick: 1 logo, 2 login button, 3 email login, 4 forgot
        // password, 5 sign-up.
        this.forgotPasswordClick = new ClickHandler(this, 4);
        this.loginClick = new ClickHandler(this, 2);
        this.signUpClick = new ClickHandler(this, 5);
        this.emailLoginClick = new ClickHandler(this, 3);
        this.logoClick = new ClickHandler(this, 1);
        // Reverse half of the account binding: each edit puts the field's text into
        // viewModel.account, whose slot 2 observer then sets 0x4 and writes the value back into
        // accountEdit. With no viewModel, or a null account LiveData, the text is dropped.
        this.accountWatcher = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String text = TextBindingAdapter.getTextString((EditText) LoginBinding.this.accountEdit);
                VerificationViewModel verificationViewModel = (VerificationViewModel) LoginBinding.this.viewModel;
                if (verificationViewModel != null) {
                    MutableLiveData<String> liveData = verificationViewModel.account;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
            }
        };
        // Same path for the password field, except the text goes to viewModel.accountError, which
        // slot 3 observes and writes back into passwordEdit.
        this.passwordWatcher = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String text = TextBindingAdapter.getTextString((EditText) LoginBinding.this.passwordEdit);
                VerificationViewModel verificationViewModel = (VerificationViewModel) LoginBinding.this.viewModel;
                if (verificationViewModel != null) {
                    MutableLiveData<String> liveData = verificationViewModel.accountError;
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        // Every case casts loginActivity at tap time and does nothing when it is null.
        LoginActivity activity;
        switch (viewId) {
            case 1:
                activity = (LoginActivity) this.loginActivity;
                if (activity != null)
                    activity.finish();
                break;
            case 2:
                activity = (LoginActivity) this.loginActivity;
                if (activity != null) {
                    // The login button starts the submit flow through CoroutineLauncher, handing
                    // it a confirm coroutine and a submit request both built from the activity.
                    CoroutineLauncher.launch(activity, new LoginConfirmClickCoroutine(activity), null, new LoginSubmitRequest(activity), 6);
                }
                break;
            case 3:
                activity = (LoginActivity) this.loginActivity;
                if (activity != null)
                    activity.startActivityForResult(new Intent(activity, ELoginActivity.class), 1);
                break;
            case 4:
                activity = (LoginActivity) this.loginActivity;
                if (activity != null)
                    activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
                break;
            default:
                // Ids outside 1 to 5 leave without action.
                if (viewId != 5)
                    return;
                activity = (LoginActivity) this.loginActivity;
                if (activity != null)
                    activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 1);
                break;
        }
    }

    @Override
    public final void executeBindings() {
        boolean isTrue;
        String vmAccount;
        String vmAccountError;
        View.OnTouchListener touchListener;

        String pass = null;
        String login = null;
        String loginEmail = null;
        String register = null;
        String accountLogin = null;
        String account = null;
        String value = null;
        long flags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        VerificationViewModel verificationViewModel = (VerificationViewModel) this.viewModel;
        MainViewModel mainViewModel = this.mainViewModel;
        // Only invalidateAll sets 0x80, so listeners, watchers and touch listeners are attached on
        // a full refresh, not on each data change.
        long dirtyFlag = (flags & 0x80L);
        if (dirtyFlag != 0L)
            touchListener = TouchListeners.INSTANCE;
        else
            touchListener = null;
        // 0x9d is the union of the three viewModel masks 0x91, 0x94 and 0x98. Example:
        // setVariable(44, vm) leaves 0x10, which hits all three, so each LiveData is re-registered
        // to the new viewModel and read; 0x10 & 0xc2 is zero, so the strings are left alone.
        if ((flags & 0x9dL) != 0L) {
            if ((flags & 0x91L) != 0L) {
                LiveData vmShowAlert;
                if (verificationViewModel != null)
                    vmShowAlert = verificationViewModel.showAlert;
                else
                    vmShowAlert = null;
                updateLiveDataRegistration(0, vmShowAlert);
                // safeUnbox turns a missing or null showAlert value into false, so the button
                // stays disabled until the LiveData holds true.
                isTrue = ViewDataBinding.safeUnbox(vmShowAlert != null ? (Boolean) vmShowAlert.getValue() : null);
            } else {
                isTrue = false;
            }
            if ((flags & 0x94L) != 0L) {
                LiveData vm;
                if (verificationViewModel != null)
                    vm = verificationViewModel.account;
                else
                    vm = null;
                // Slot 2 here must match case 2 in onFieldChange, as slots 0, 1 and 3 match
                // theirs.
                updateLiveDataRegistration(2, vm);
                if (vm != null)
                    vmAccount = (String) vm.getValue();
                else
                    vmAccount = null;
            } else {
                vmAccount = null;
            }
            if ((flags & 0x98L) != 0L) {
                LiveData verVm;
                if (verificationViewModel != null)
                    verVm = verificationViewModel.accountError;
                else
                    verVm = null;
                updateLiveDataRegistration(3, verVm);
                if (verVm != null)
                    vmAccountError = (String) verVm.getValue();
                else
                    vmAccountError = null;
            } else {
                vmAccountError = null;
            }
        } else {
            isTrue = false;
            vmAccountError = null;
            vmAccount = null;
        }
        // 0xc2 covers a countriesState change, a new mainViewModel or a full refresh; if either
        // the view model or its value is missing, all seven strings stay null.
        long stringsFlags = flags & 0xc2L;
        if (stringsFlags != 0L) {
            NonNullLiveData<AccountStrings> nonNullLiveData;
            if (mainViewModel != null)
                nonNullLiveData = mainViewModel.countriesState;
            else
                nonNullLiveData = null;
            updateLiveDataRegistration(1, nonNullLiveData);
            AccountStrings strings;
            if (nonNullLiveData != null)
                strings = nonNullLiveData.getValue();
            else
                strings = null;
            if (strings != null) {
                pass = strings.getAccount_password_login();
                register = strings.getAccount_password();
                accountLogin = strings.getAccount_account_login();
                account = strings.getAccount_forgot_password();
                loginEmail = strings.getAccount_email_login();
                login = strings.getAccount_no_account_sign_up();
                value = strings.getAccount_login();
            }
        }
        if ((flags & 0x91L) != 0L)
            ((Button) this.loginButton).setEnabled(isTrue);
        // Getter to view: login to the button, account_login and password to the two hints,
        // no_account_sign_up to signUpText as HTML, password_login, forgot_password and
        // email_login to their own text views.
        if (stringsFlags != 0L) {
            TextBindingAdapter.setText((Button) this.loginButton, value);
            ((EditText) this.accountEdit).setHint(accountLogin);
            ((EditText) this.passwordEdit).setHint(register);
            ViewBindingsKt.setHtmlText(this.signUpText, login);
            TextBindingAdapter.setText(this.passwordLoginText, pass);
            TextBindingAdapter.setText(this.forgotPasswordText, account);
            TextBindingAdapter.setText(this.emailLoginText, loginEmail);
        }
        if (dirtyFlag != 0L) {
            ViewBindingsKt.setClickListenerWithDelay((Button) this.loginButton, 0, this.loginClick);
            TextBindingAdapter.setTextWatcher((EditText) this.accountEdit, this.accountWatcher);
            TextBindingAdapter.setTextWatcher((EditText) this.passwordEdit, this.passwordWatcher);
            this.topLayout.setOnTouchListener(touchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.logoImage, 0, this.logoClick);
            this.bottomLayout.setOnTouchListener(touchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.signUpText, 0, this.signUpClick);
            ViewBindingsKt.setClickListenerWithDelay(this.forgotPasswordText, 0, this.forgotPasswordClick);
            ViewBindingsKt.setClickListenerWithDelay(this.emailLoginText, 0, this.emailLoginClick);
        }
        // On a full refresh with no viewModel, both fields are set to null text.
        if ((flags & 0x94L) != 0L)
            TextBindingAdapter.setText((EditText) this.accountEdit, vmAccount);
        if ((flags & 0x98L) != 0L)
            TextBindingAdapter.setText((EditText) this.passwordEdit, vmAccountError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x80, so assigning it rather than OR-ing
            // still refreshes all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are showAlert, countriesState, account and accountError, matching the
        // registration calls; each handler sets its bit only when fieldId is 0, the LiveData
        // value-change signal.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowAlert((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeMainViewModelCountriesState((NonNullLiveData<AccountStrings>) object,
                fieldId);
            case 2:
                return onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelAccountError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowAlert(MediatorLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelCountriesState(NonNullLiveData<AccountStrings> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccount(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccountError(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // 44 sets viewModel, 17 loginActivity and 16 mainViewModel; other ids return false. The
        // 0x20 bit from 17 is in no mask, so a new activity rebinds nothing and onClick picks it
        // up on the next tap.
        if (44 == variableId) {
            this.viewModel = (VerificationViewModel) object;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        } else if (17 == variableId) {
            this.loginActivity = (LoginActivity) object;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            if (16 != variableId) {
                return false;
            }
            this.mainViewModel = (MainViewModel) object;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return true;
    }
}
