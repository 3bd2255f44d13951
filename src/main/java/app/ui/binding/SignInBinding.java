/*
 * Concrete binding for a registration form: an account field, a password field, a sign-up button
 * and three text views. Labels come from MainViewModel.countriesState, and field values are
 * two-way bound to a VerificationViewModel. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set, following the flag mapping at the end. Clicks go through
 * three ClickHandler instances into onClick, which either finishes the RegisterActivity or
 * launches the submit request on it.
 */
package app.ui.binding;

import app.account.RegisterActivity;
import app.adapter.VerificationViewModel;
import app.coroutine.CoroutineLauncher;
import handlers.RegisterConfirmClickCoroutine;
import handlers.RegisterSubmitRequest;
import app.model.AccountStrings;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.ui3.NonNullLiveData;
import app.ui3.TouchListeners;
import app.ui3.ViewBindingsKt;
import app.viewmodel.MainViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.b.R;

public final class SignInBinding extends SignInBindingBase implements ClickHandler.ClickListener {
  /**
   * Lists views that have ids but no binding expressions. clTitle lands in slot 9 of the array
   * that mapBindings fills, and the constructor passes it on as the ConstraintLayout argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Inverse listener for the account field. It reads the field's current text and writes it into
   * viewModel.account, and does nothing when the view model or that LiveData is null. Once
   * executeBindings has registered that LiveData, the write sets flag 0x4 and schedules a pass
   * that pushes the value back into the field.
   */
  public final androidx.databinding.InverseBindingListener emailFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String inputToString = TextBindingAdapter.getTextString((EditText) SignInBinding.this.emailField);
      VerificationViewModel viewModel = (VerificationViewModel) SignInBinding.this.mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> accountLiveData = viewModel.account;
        if (accountLiveData != null) {
          accountLiveData.setValue(inputToString);
        }
      }
    }
  };

  /**
   * Same pattern for the password field, whose text is stored in viewModel.accountError.
   * executeBindings fills the password field from that same LiveData, so the two stay in step.
   */
  public final androidx.databinding.InverseBindingListener passwordFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      String inputToString = TextBindingAdapter.getTextString((EditText) SignInBinding.this.passwordField);
      VerificationViewModel viewModel = (VerificationViewModel) SignInBinding.this.mViewModel;
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> accountErrorLiveData = viewModel.accountError;
        if (accountErrorLiveData != null) {
          accountErrorLiveData.setValue(inputToString);
        }
      }
    }
  };

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x80, the bit
   * that forces a full first pass including listener setup.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public final ImageView mboundView1;

  public final ConstraintLayout mboundView2;

  public final ClickHandler mCallback974;

  public final ClickHandler mCallback973;

  public final ClickHandler mCallback975;

  static {
    sViewsWithIds.put(R.id.clTitle, 9);
  }

  public SignInBinding(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
  }

  private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (Button) bindings[6]
        , (ConstraintLayout) bindings[9]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    ((Button) this.signUpButton).setTag(null);
    ((EditText) this.emailField).setTag(null);
    ((EditText) this.passwordField).setTag(null);
    // mapBindings located these views by their layout tags. Clearing each tag after lookup leaves
    // View.getTag free for other use.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.createAccountView.setTag(null);
    this.passwordHintView.setTag(null);
    this.signInView.setTag(null);
    // Storing the binding under the dataBinding id lets DataBindingUtil.getBinding(root) return
    // this instance later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback974 = new ClickHandler(this, 3);
    mCallback973 = new ClickHandler(this, 1);
    mCallback975 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x80 alone matches every mask in executeBindings, so the next pass rebinds everything and
      // reattaches the listeners.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ids 44, 17 and 16 set flags 0x10, 0x20 and 0x40. Any other id returns false.
    // Example: setting the view model (44) sets 0x10, which matches masks 0x91, 0x94 and 0x98. The
    // next pass therefore rereads showAlert, account and accountError but leaves the strings and
    // listeners alone.
    if (44 == variableId) {
      this.mViewModel = (VerificationViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(44);
      requestRebind();
    }
    else if (17 == variableId) {
      // Bit 0x20 appears in no mask used by executeBindings. onClick reads mActivity only when a
      // click arrives, so a new activity takes effect without a binding pass.
      this.mActivity = (RegisterActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(17);
      requestRebind();
    }
    else if (16 == variableId) {
      this.mMainViewModel = (MainViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is showAlert, 1
    // countriesState, 2 account and 3 accountError. Returning true makes the base class request a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowAlert((androidx.lifecycle.MediatorLiveData) object, fieldId);
      case 1 :
        return onChangeMainViewModelCountriesState((NonNullLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelAccountError((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowAlert(androidx.lifecycle.MediatorLiveData viewModelShowAlert, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks the matching bit. The three
    // handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelCountriesState(NonNullLiveData mainViewModelCountriesState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData viewModelAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccountError(androidx.lifecycle.MutableLiveData viewModelAccountError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits, which the next pass handles instead of losing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    VerificationViewModel viewModel = (VerificationViewModel) this.mViewModel;
    MainViewModel mainViewModel = mMainViewModel;
    // Listeners are attached only on a full invalidation. touchListener stays null otherwise, but
    // it is applied only inside the same 0x80 check, so null is never set on the views.
    long listenerFlags = 0x80L & dirtyFlags;
    android.view.View.OnTouchListener touchListener;
    if (listenerFlags != 0L) {
      touchListener = TouchListeners.INSTANCE;
    } else {
      touchListener = null;
    }
    boolean viewModelShowAlertValue = false;
    String viewModelAccountValue = null;
    String viewModelAccountErrorValue = null;

    // 0x9d combines the full bit, the viewModel bit 0x10 and the three view-model LiveData bits.
    // Each inner block reads and re-registers one LiveData, so replacing the view model moves the
    // observers to the new instance's LiveData.
    if ((0x9dL & dirtyFlags) != 0L) {
        if ((dirtyFlags & 0x91L) != 0L) {
                androidx.lifecycle.LiveData viewModelShowAlert = null;
                if (viewModel != null) {
                    // read viewModel.showAlert
                    viewModelShowAlert = viewModel.showAlert;
                }
                updateLiveDataRegistration(0, viewModelShowAlert);
                // safeUnbox turns a null showAlert value, or a null view model, into false. The
                // sign-up button stays disabled until showAlert holds true.
                viewModelShowAlertValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAlert != null ? (Boolean) viewModelShowAlert.getValue() : null);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
                androidx.lifecycle.LiveData viewModelAccount = null;
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateLiveDataRegistration(2, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountValue = (String) viewModelAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x98L) != 0L) {
                androidx.lifecycle.LiveData viewModelAccountError = null;
                if (viewModel != null) {
                    // read viewModel.accountError
                    viewModelAccountError = viewModel.accountError;
                }
                updateLiveDataRegistration(3, viewModelAccountError);
                if (viewModelAccountError != null) {
                    viewModelAccountErrorValue = (String) viewModelAccountError.getValue();
                }
        }
    }
    // 0xc2 combines the full bit, mainViewModel (0x40) and countriesState (0x2). If either the
    // view model or its current AccountStrings is null, all six labels stay null and are applied
    // as null.
    long stringFlags = dirtyFlags & 0xc2L;
    String accountSignUp = null;
    String account = null;
    String accountCreateAnAccount = null;
    String accountPassword = null;
    String accountPasswordLength = null;
    String accountHaveAnAccountSignIn = null;
    if (stringFlags != 0L) {
            NonNullLiveData<AccountStrings> mainViewModelCountriesState = null;
            if (mainViewModel != null) {
                // read mainViewModel.countriesState
                mainViewModelCountriesState = mainViewModel.countriesState;
            }
            updateLiveDataRegistration(1, mainViewModelCountriesState);
            AccountStrings mainViewModelCountriesStateValue = null;
            if (mainViewModelCountriesState != null) {
                mainViewModelCountriesStateValue = mainViewModelCountriesState.getValue();
            }
            if (mainViewModelCountriesStateValue != null) {
                accountSignUp = mainViewModelCountriesStateValue.getAccount_sign_up();
                accountCreateAnAccount = mainViewModelCountriesStateValue.getAccount_create_an_account();
                accountPassword = mainViewModelCountriesStateValue.getAccount_password();
                accountPasswordLength = mainViewModelCountriesStateValue.getAccount_password_length();
                accountHaveAnAccountSignIn = mainViewModelCountriesStateValue.getAccount_have_an_account_sign_in();
                account = mainViewModelCountriesStateValue.getAccount();
            }
    }
    // Worked example: showAlert changing sets 0x1. Mask 0x91 matches, so only the button's enabled
    // state is recomputed, while 0x94, 0x98 and 0xc2 all miss.
    if ((0x91L & dirtyFlags) != 0L) {
        ((Button) this.signUpButton).setEnabled(viewModelShowAlertValue);
    }
    if (stringFlags != 0L) {
        TextBindingAdapter.setText((Button) this.signUpButton, accountSignUp);
        ((EditText) this.emailField).setHint(account);
        ((EditText) this.passwordField).setHint(accountPassword);
        TextBindingAdapter.setText(this.createAccountView, accountCreateAnAccount);
        TextBindingAdapter.setText(this.passwordHintView, accountPasswordLength);
        ViewBindingsKt.setHtmlText(this.signInView, accountHaveAnAccountSignIn);
    }
    if (listenerFlags != 0L) {
        // Click handlers, text watchers and touch listeners are attached only on the full pass.
        // Later partial passes leave them in place.
        ViewBindingsKt.setClickListenerWithDelay((Button) this.signUpButton, 0, mCallback975);
        TextBindingAdapter.setTextWatcher((EditText) this.emailField, this.emailFieldandroidTextAttrChanged);
        TextBindingAdapter.setTextWatcher((EditText) this.passwordField, this.passwordFieldandroidTextAttrChanged);
        this.mboundView0.setOnTouchListener(touchListener);
        ViewBindingsKt.setClickListenerWithDelay(this.mboundView1, 0, mCallback973);
        this.mboundView2.setOnTouchListener(touchListener);
        ViewBindingsKt.setClickListenerWithDelay(this.signInView, 0, mCallback974);
    }
    if ((0x94L & dirtyFlags) != 0L) {
        // The field is rewritten from the LiveData on each account change, including the change
        // the account listener itself caused.
        TextBindingAdapter.setText((EditText) this.emailField, viewModelAccountValue);
    }
    if ((dirtyFlags & 0x98L) != 0L) {
        TextBindingAdapter.setText((EditText) this.passwordField, viewModelAccountErrorValue);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Ids 1 and 3 both finish the activity. Id 2 launches RegisterConfirmClickCoroutine with a
    // RegisterSubmitRequest on the activity. Each case does nothing while mActivity is null.
    switch(sourceId) {
      case 1: {
        RegisterActivity activity = (RegisterActivity) mActivity;
        if (activity != null) {
          activity.finish();
        }
        break;
      }
      case 2: {
        RegisterActivity activity = (RegisterActivity) mActivity;
        if (activity != null) {
          CoroutineLauncher.launch(activity, new RegisterConfirmClickCoroutine(activity), null, new RegisterSubmitRequest(activity), 6);
        }
        break;
      }
      case 3: {
        RegisterActivity activity = (RegisterActivity) mActivity;
        if (activity != null) {
          activity.finish();
        }
        break;
      }
    }
  }

  /* flag mapping
        flag 0 (0x1L): viewModel.showAlert
        flag 1 (0x2L): mainViewModel.countriesState
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.accountError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): mainViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
