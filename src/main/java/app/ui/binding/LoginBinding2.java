/*
 * Drives a login screen that has email-code and password modes, using two view models and an
 * activity. Text edits flow back into VerificationViewModel LiveData through two inverse
 * listeners. LiveData changes arrive through onFieldChange, which sets one dirty bit per observed
 * field, and setVariable sets one bit per bound variable. executeBindings consumes the bits,
 * re-registers observers and pushes only the affected values. Click handlers are created once in
 * the constructor and route by id to onClick, which reads the activity when the click happens.
 */
package app.ui.binding;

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
import androidx.lifecycle.MutableLiveData;

import app.account.ELoginActivity;
import app.account.RegisterActivity;
import app.account.ResetPasswordActivity;
import app.adapter.VerificationViewModel;
import app.dialog.EmailCodeDialog;
import handlers.ELoginConfirmClickCoroutine;
import handlers.ELoginGetCodeClickHandler;
import handlers.ELoginSubmitRequest;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import adapters.TextBindingAdapter;

import callback.ClickHandler;

import com.b.R;

import app.coroutine.CoroutineLauncher;

import app.model.AccountStrings;

public final class LoginBinding2 extends ELoginBindingBase implements ClickHandler.ClickListener {
    /**
     * R.id.clTitle is mapped into slot 12 of the binding array, which is handed to the base as a
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout loginContainer;
    public final ImageView logoImage;
    public final ClickHandler logoListener;
    public final ConstraintLayout passwordContainer;
    public final ClickHandler passwordLoginListener;
    public final TextView signUpText;
    public final ClickHandler signUpListener;
    // Bits 0-6: observed LiveData, bits 7-9: bound variables, bit 10: full rebind.
    public long mDirtyFlags;
    /**
     * Two-way binding for the account field: copies the edit text into inputText. That LiveData is
     * observed in slot 3, and executeBindings writes it back to accountInput. When the view model
     * or its LiveData is null, the edit goes nowhere.
     */
    public final InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String textString = TextBindingAdapter.getTextString((EditText) LoginBinding2.this.accountInput);
            VerificationViewModel verificationViewModel = LoginBinding2.this.verificationViewModel;
            if (verificationViewModel != null) {
                MutableLiveData<String> liveData = verificationViewModel.inputText;
                if (liveData != null) {
                    liveData.setValue(textString);
                }
            }
        }
    };
    /**
     * Same for the second field, but the text goes to verifyCode, which is observed in slot 6 and
     * written back to passwordInput.
     */
    public final InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String textString = TextBindingAdapter.getTextString((EditText) LoginBinding2.this.passwordInput);
            VerificationViewModel verificationViewModel = LoginBinding2.this.verificationViewModel;
            if (verificationViewModel != null) {
                MutableLiveData<String> liveData = verificationViewModel.verifyCode;
                if (liveData != null) {
                    liveData.setValue(textString);
                }
            }
        }
    };
    public final ClickHandler loginListener;
    public final ClickHandler getCodeListener;
    public final TextView getCodeText;
    public final TextView countdownText;
    public final ClickHandler forgotPasswordListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clTitle, 12);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 13-slot array: slots 0-11 from binding tags and slot 12 from the id
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LoginBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the observable-field count, one slot per LiveData registered in executeBindings
        // (indices 0-6). onFieldChange switches on the same indices.
        super(bindingComponent, view, 7, (Button) bindings[8], (ConstraintLayout) bindings[12], (EditText) bindings[5], (EditText) bindings[4], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[9]);
        // invalidateAll at the end of the constructor overwrites this, so the first pass runs with
        // only bit 10 set.
        this.mDirtyFlags = -1L;
        ((Button) this.loginButton).setTag(null);
        ((EditText) this.accountInput).setTag(null);
        ((EditText) this.passwordInput).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.loginContainer = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.logoImage = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[11];
        this.signUpText = textView;
        textView.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.passwordContainer = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView2 = (TextView) bindings[6];
        this.getCodeText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[7];
        this.countdownText = textView3;
        textView3.setTag(null);
        this.emailLoginText.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.passwordLoginText.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each ClickHandler carries an id that comes back to onClick, so ids 1-6 must match the
        // switch cases there. The handlers are created here but attached to views only in a
        // full-rebind pass.
        this.getCodeListener = new ClickHandler(this, 2);
        this.signUpListener = new ClickHandler(this, 6);
        this.forgotPasswordListener = new ClickHandler(this, 5);
        this.loginListener = new ClickHandler(this, 3);
        this.logoListener = new ClickHandler(this, 1);
        this.passwordLoginListener = new ClickHandler(this, 4);
        // Schedules the first pass with bit 10, which both attaches the listeners and evaluates
        // every value.
        invalidateAll();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void onClick(int i) {
        // Every case reads loginActivity at click time and does nothing while it is null, so
        // clicks before variable 17 is set are ignored.
        switch (i) {
            case 1: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    // Id 1 (the logo) and id 4 (the password-login text) both just finish the
                    // activity.
                    activity.finish();
                }
                break;
            }
            case 2: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    // Id 2: the code dialog gets a handler built around the same activity and is
                    // shown on that activity.
                    new EmailCodeDialog(new ELoginGetCodeClickHandler(activity)).show(activity);
                }
                break;
            }
            case 3: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    // Id 3: starts the login submission on the activity through CoroutineLauncher.
                    CoroutineLauncher.launch(activity, new ELoginConfirmClickCoroutine(activity), null, new ELoginSubmitRequest(activity), 6);
                }
                break;
            }
            case 4: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 5: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    activity.startActivity(new Intent(activity, ResetPasswordActivity.class));
                }
                break;
            }
            case 6: {
                ELoginActivity activity = this.loginActivity;
                if (activity != null) {
                    // Request code 1 identifies the registration result when it returns to the
                    // activity's onActivityResult.
                    activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 1);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Any bit set while this pass runs schedules another
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VerificationViewModel verificationViewModel = this.verificationViewModel;
        MainViewModel mainViewModel = this.mainViewModel;
        // Bit 10 is the full-rebind bit set by invalidateAll. Click, text-watcher and touch
        // listeners are attached only when it is present, so they are installed once per
        // invalidateAll.
        long rebindFlags = 0x400L & dirtyFlags;
        View.OnTouchListener onTouchListener;
        if (rebindFlags != 0L) {
            onTouchListener = TouchListeners.INSTANCE;
        } else {
            onTouchListener = null;
        }
        boolean sendEnabled;
        String accountInputTextString;
        boolean codeValid;
        String resendLabelTextString;
        boolean countdownFinished;
        boolean countdownRunning;
        String verifyCodeTextString;
        // 0x4fe covers bits 1-7 plus bit 10: any observed verification field, a new verification
        // view model, or a full rebind. Each inner mask pairs one LiveData bit with bits 7 and 10,
        // so a new view model re-reads and re-registers all six fields.
        if ((0x4feL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x482L) != 0L) {
                LiveData resendSeconds = verificationViewModel != null ? verificationViewModel.resendSeconds : null;
                // Re-registering slot 1 moves the observer to the current view model's LiveData;
                // passing null unregisters it.
                updateLiveDataRegistration(1, resendSeconds);
                // safeUnbox turns null into 0. Example: with 30 seconds left, the countdown shows
                // and the get-code text hides. At 0, or with no value, get-code shows. A negative
                // value hides both.
                int seconds = ViewDataBinding.safeUnbox(resendSeconds != null ? (Integer) resendSeconds.getValue() : null);
                countdownRunning = seconds > 0;
                countdownFinished = seconds == 0;
            } else {
                countdownFinished = false;
                countdownRunning = false;
            }
            if ((dirtyFlags & 0x484L) != 0L) {
                LiveData sendEnabledData = verificationViewModel != null ? verificationViewModel.sendEnabled : null;
                updateLiveDataRegistration(2, sendEnabledData);
                // A null Boolean unboxes to false, so the login button stays disabled until
                // sendEnabled holds true.
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData != null ? (Boolean) sendEnabledData.getValue() : null);
            } else {
                sendEnabled = false;
            }
            if ((dirtyFlags & 0x488L) != 0L) {
                LiveData inputText = verificationViewModel != null ? verificationViewModel.inputText : null;
                updateLiveDataRegistration(3, inputText);
                if (inputText != null) {
                    accountInputTextString = (String) inputText.getValue();
                } else {
                    accountInputTextString = null;
                }
            } else {
                accountInputTextString = null;
            }
            if ((dirtyFlags & 0x490L) != 0L) {
                LiveData codeValidData = verificationViewModel != null ? verificationViewModel.codeValid : null;
                updateLiveDataRegistration(4, codeValidData);
                codeValid = ViewDataBinding.safeUnbox(codeValidData != null ? (Boolean) codeValidData.getValue() : null);
            } else {
                codeValid = false;
            }
            if ((dirtyFlags & 0x4a0L) != 0L) {
                LiveData resendLabel = verificationViewModel != null ? verificationViewModel.resendLabel : null;
                updateLiveDataRegistration(5, resendLabel);
                if (resendLabel != null) {
                    resendLabelTextString = (String) resendLabel.getValue();
                } else {
                    resendLabelTextString = null;
                }
            } else {
                resendLabelTextString = null;
            }
            if ((dirtyFlags & 0x4c0L) != 0L) {
                LiveData verifyCode = verificationViewModel != null ? verificationViewModel.verifyCode : null;
                updateLiveDataRegistration(6, verifyCode);
                if (verifyCode != null) {
                    verifyCodeTextString = (String) verifyCode.getValue();
                } else {
                    verifyCodeTextString = null;
                }
            } else {
                verifyCodeTextString = null;
            }
        } else {
            verifyCodeTextString = null;
            countdownFinished = false;
            sendEnabled = false;
            accountInputTextString = null;
            codeValid = false;
            resendLabelTextString = null;
            countdownRunning = false;
        }
        // 0x601 is bit 0 (the strings LiveData changed), bit 9 (a new MainViewModel) and bit 10.
        // Any of them refreshes every localized label.
        long stringFlags = 0x601L & dirtyFlags;
        String accountPasswordLogin = null;
        String accountInputEmail = null;
        String accountLogin = null;
        String accountGet = null;
        String accountVerificationCode = null;
        String accountForgotPassword = null;
        String accountNoAccountSignUp = null;
        String accountEmailLogin = null;
        if (stringFlags != 0L) {
            NonNullLiveData<AccountStrings> countriesState = mainViewModel != null ? mainViewModel.countriesState : null;
            updateLiveDataRegistration(0, countriesState);
            AccountStrings accountStrings;
            if (countriesState != null) {
                accountStrings = countriesState.getValue();
            } else {
                accountStrings = null;
            }
            // With no strings object, all eight labels stay null and are pushed to the views as
            // null.
            if (accountStrings != null) {
                accountGet = accountStrings.getAccount_get();
                accountPasswordLogin = accountStrings.getAccount_password_login();
                accountForgotPassword = accountStrings.getAccount_forgot_password();
                accountEmailLogin = accountStrings.getAccount_email_login();
                accountNoAccountSignUp = accountStrings.getAccount_no_account_sign_up();
                accountVerificationCode = accountStrings.getAccount_verification_code();
                accountLogin = accountStrings.getAccount_login();
                accountInputEmail = accountStrings.getAccount_input_email();
            }
        }
        // The login button's enabled state follows sendEnabled whenever bit 2, 7 or 10 is set.
        if ((dirtyFlags & 0x484L) != 0L) {
            ((Button) this.loginButton).setEnabled(sendEnabled);
        }
        if (stringFlags != 0L) {
            TextBindingAdapter.setText((Button) this.loginButton, accountLogin);
            ((EditText) this.accountInput).setHint(accountVerificationCode);
            ((EditText) this.passwordInput).setHint(accountInputEmail);
            ViewBindingsKt.setHtmlText(this.signUpText, accountNoAccountSignUp);
            TextBindingAdapter.setText(this.getCodeText, accountGet);
            TextBindingAdapter.setText(this.emailLoginText, accountEmailLogin);
            TextBindingAdapter.setText(this.forgotPasswordText, accountForgotPassword);
            TextBindingAdapter.setText(this.passwordLoginText, accountPasswordLogin);
        }
        if (rebindFlags != 0L) {
            ViewBindingsKt.setClickListenerWithDelay((Button) this.loginButton, 0, this.loginListener);
            TextBindingAdapter.setTextWatcher((EditText) this.accountInput, this.emailChangedListener);
            TextBindingAdapter.setTextWatcher((EditText) this.passwordInput, this.passwordChangedListener);
            // The touch listener is non-null here because this block runs only when bit 10 is set;
            // both containers share the TouchListeners instance.
            this.loginContainer.setOnTouchListener(onTouchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.logoImage, 0, this.logoListener);
            ViewBindingsKt.setClickListenerWithDelay(this.signUpText, 0, this.signUpListener);
            this.passwordContainer.setOnTouchListener(onTouchListener);
            ViewBindingsKt.setClickListenerWithDelay(this.getCodeText, 0, this.getCodeListener);
            ViewBindingsKt.setClickListenerWithDelay(this.forgotPasswordText, 0, this.forgotPasswordListener);
            ViewBindingsKt.setClickListenerWithDelay(this.passwordLoginText, 0, this.passwordLoginListener);
        }
        // After a user edit, the inverse listener updates inputText, which sets bit 3 and brings
        // the same text back through this write.
        if ((dirtyFlags & 0x488L) != 0L) {
            TextBindingAdapter.setText((EditText) this.accountInput, accountInputTextString);
        }
        if ((dirtyFlags & 0x4c0L) != 0L) {
            TextBindingAdapter.setText((EditText) this.passwordInput, verifyCodeTextString);
        }
        if ((dirtyFlags & 0x490L) != 0L) {
            // The get-code text's enabled state follows codeValid, which is re-read whenever bit
            // 4, 7 or 10 is set.
            ViewBindingsKt.setEnabledState(this.getCodeText, codeValid);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            ViewBindingsKt.setVisibleAnimated(this.getCodeText, countdownFinished);
            ViewBindingsKt.setVisibleAnimated(this.countdownText, countdownRunning);
        }
        if ((dirtyFlags & 0x4a0L) != 0L) {
            TextBindingAdapter.setText(this.countdownText, resendLabelTextString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 10. Every mask in executeBindings includes 0x400, so this one bit
            // re-evaluates every observed field and variable.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 is a
        // whole-value change. Each handled slot n sets bit 1<<n; for example, slot 5 (resendLabel)
        // sets 0x20. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable ids: 44 is the verification view model (bit 7), 17 the activity (bit 8) and 16
        // the main view model (bit 9). Bit 8 is in no executeBindings mask, so a new activity
        // pushes nothing to the views; onClick reads the field directly.
        if (44 != i) {
            if (17 == i) {
                this.loginActivity = (ELoginActivity) obj;
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                notifyPropertyChanged(17);
                requestRebind();
            } else {
                if (16 != i) {
                    // Any other id returns false to signal it was not handled.
                    return false;
                }
                this.mainViewModel = (MainViewModel) obj;
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                notifyPropertyChanged(16);
                requestRebind();
            }
            return true;
        }
        this.verificationViewModel = (VerificationViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(44);
        requestRebind();
        return true;
    }
}
