/*
 * Abstract data-binding holder for a form with name, phone number and SMS code inputs. The
 * constructor stores each passed view in a final field. The screen, verification view model and
 * user view model fields stay mutable, so a subclass can assign them when its variables are set.
 */
package app.ui.binding;

import app.settings.SetEmailScreen;
import app.adapter.VerificationViewModel;
import app.viewmodel.MainViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding {

  public SetEmailScreen mEntry;
  public final EditText mNameInput;
  public final EditText ptPhoneNumber;
  public final EditText ptSMSCode;
  public VerificationViewModel mViewModel;
  public MainViewModel mUser;
  public final Group nameGroup;
  public final Group smsCodeGroup;
  public final TextView tvAccount;
  public final TextView tvPasswordTopTag;
  public final TextView tvSMSCodeButton;
  public final TextView tvSMSCodeTopTag;
  public final TextView tvSMSPhoneNumberTopTag;

  public EditFormBinding2(Object bindingComponent, View root, EditText nameInput, EditText phoneNumberInput,
      EditText smsCodeInput, Group nameGroup, Group smsCodeGroup, TextView accountView, TextView passwordTopTag,
      TextView smsCodeButton, TextView smsCodeTopTag, TextView smsPhoneNumberTopTag) {
    // The 13 is the number of local observable slots handed to ViewDataBinding, so a subclass can
    // register observables under local ids 0 to 12.
    super(bindingComponent, root, 13);
    this.mNameInput = nameInput;
    this.ptPhoneNumber = phoneNumberInput;
    this.ptSMSCode = smsCodeInput;
    this.nameGroup = nameGroup;
    this.smsCodeGroup = smsCodeGroup;
    this.tvAccount = accountView;
    this.tvPasswordTopTag = passwordTopTag;
    this.tvSMSCodeButton = smsCodeButton;
    this.tvSMSCodeTopTag = smsCodeTopTag;
    this.tvSMSPhoneNumberTopTag = smsPhoneNumberTopTag;
  }
}
