package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import adapters.TextBindingAdapter
import app.adapter.VerificationViewModel
import app.core.CsConfirmClickCoroutine
import app.core.CsGetCode1ClickAction
import app.core.CsGetCode2ClickAction
import app.core.CsNextClickCoroutine
import app.core.CsRequestLambda
import app.core.CsSelectTabAction
import app.core.ShowErrorToastLambda
import app.coroutine.CoroutineLauncher
import app.dialog.EmailCodeDialog
import app.settings.SetEmailScreen
import app.ui3.setClickListenerWithDelay
import app.ui3.setEnabledState
import app.util.EmailValidator
import app.viewmodel.MainViewModel
import callback.ClickHandler

/**
 * Binds activity_set_email (SetEmailScreen). The view model's attemptCount picks the step: 1
 * shows the e-mail on file (verifyCode) with a code field (inputText) and a get-code button that
 * counts down on resendSeconds; "next" checks that code and moves to step 2. Step 2 (also the
 * start when no e-mail is on file) takes the new e-mail (password) and its code (confirmation),
 * with its own get-code countdown on stepSeconds; "confirm" binds it, stores the user the server
 * returns and closes the screen.
 *
 * Slots: 0 root, 1 mNameInput (step 1 code), 2 ptPhoneNumber (new e-mail), 3 ptSMSCode (its code),
 * 4 nameGroup (step 1 views), 5 smsCodeGroup (step 2 views), 6 tvAccount (e-mail on file), 7
 * tvPasswordTopTag (new e-mail label), 8 tvSMSCodeButton (step 2 get code), 9 tvSMSCodeTopTag
 * (code label), 10 tvSMSPhoneNumberTopTag (current e-mail label), 11 back, 12 step 1 get code, 13
 * next/confirm.
 *
 * Dirty bits: 1 shl slot for the observed LiveData (0 countriesState, 1 attemptCount, 2
 * verifyCode, 3 inputText, 4 password, 5 confirmation, 6 resendSeconds, 7 resendLabel, 8
 * stepSeconds, 9 resendHint, 10 sendEnabled, 11 submitEnabled), 0x1000 view model, 0x2000 screen,
 * 0x4000 MainViewModel, 0x8000 full rebind.
 */
class ActivitySetEmailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : EditFormBinding2(
    bindingComponent, root,
    bindings[1] as EditText, bindings[2] as EditText, bindings[3] as EditText,
    bindings[4] as Group, bindings[5] as Group,
    bindings[6] as TextView, bindings[7] as TextView, bindings[8] as TextView,
    bindings[9] as TextView, bindings[10] as TextView,
), ClickHandler.ClickListener {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null))

    val backView: ImageView = bindings[11] as ImageView
    val getCodeView: TextView = bindings[12] as TextView
    val submitView: TextView = bindings[13] as TextView

    /** 1 back, 2 step 1 get code, 3 step 2 get code, 4 next/confirm. */
    val backClickListener = ClickHandler(this, 1)
    val getCodeClickListener = ClickHandler(this, 2)
    val getCode2ClickListener = ClickHandler(this, 3)
    val submitClickListener = ClickHandler(this, 4)

    /** Typed text goes back into the view model: the step 1 code, the new e-mail and its code. */
    val codeWatcher = InverseBindingListener { mViewModel?.inputText?.value = TextBindingAdapter.getTextString(mNameInput) }
    val emailWatcher = InverseBindingListener { mViewModel?.password?.value = TextBindingAdapter.getTextString(ptPhoneNumber) }
    val code2Watcher = InverseBindingListener { mViewModel?.confirmation?.value = TextBindingAdapter.getTextString(ptSMSCode) }

    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        mNameInput.setTag(null)
        ptPhoneNumber.setTag(null)
        ptSMSCode.setTag(null)
        nameGroup.setTag(null)
        smsCodeGroup.setTag(null)
        tvAccount.setTag(null)
        tvPasswordTopTag.setTag(null)
        tvSMSCodeButton.setTag(null)
        tvSMSCodeTopTag.setTag(null)
        tvSMSPhoneNumberTopTag.setTag(null)
        backView.setTag(null)
        getCodeView.setTag(null)
        submitView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /** The screen is read at click time; before it is set, clicks do nothing. */
    override fun onClick(sourceId: Int) {
        val screen = mEntry ?: return
        when (sourceId) {
            1 -> screen.finish()
            2 -> EmailCodeDialog(CsGetCode1ClickAction(screen)).show(screen)
            3 -> EmailCodeDialog(CsGetCode2ClickAction(screen)).show(screen)
            4 -> if (screen.viewModel.attemptCount.value == 1) {
                // The e-mail on file is proven; the new one is asked for next.
                CoroutineLauncher.launch(screen, { CsNextClickCoroutine(screen) }) {
                    onSuccess = { _: Any? -> CsSelectTabAction(screen).invoke(1) }
                    onError(ShowErrorToastLambda)
                }
            } else {
                CoroutineLauncher.launch(screen, { CsConfirmClickCoroutine(screen) }, CsRequestLambda(screen))
            }
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        val full = (flags and 0x8000L) != 0L
        // 0xc001: the strings follow countriesState, the MainViewModel or a full rebind.
        if ((flags and 0xc001L) != 0L) {
            val stringsLiveData = mUser?.countriesState
            updateLiveDataRegistration(0, stringsLiveData)
            val strings = stringsLiveData?.value
            TextBindingAdapter.setText(tvSMSPhoneNumberTopTag, strings?.account_current)
            TextBindingAdapter.setText(tvPasswordTopTag, strings?.account_new)
            TextBindingAdapter.setText(tvSMSCodeTopTag, strings?.account_verification_code)
            mNameInput.hint = strings?.account_input_verification_code
            ptPhoneNumber.hint = strings?.account_input_email
            ptSMSCode.hint = strings?.account_input_verification_code
        }
        // Everything read from the view model is refreshed on any of its bits, the view model, the
        // strings (for the get-code and submit labels) or a full rebind.
        if ((flags and 0xdfffL) != 0L) {
            val strings = mUser?.countriesState?.value
            val attemptCount = viewModel?.attemptCount
            updateLiveDataRegistration(1, attemptCount)
            val step = attemptCount?.value ?: 0
            nameGroup.visibility = if (step == 1) View.VISIBLE else View.GONE
            smsCodeGroup.visibility = if (step == 2) View.VISIBLE else View.GONE

            val verifyCode = viewModel?.verifyCode
            updateLiveDataRegistration(2, verifyCode)
            TextBindingAdapter.setText(tvAccount, verifyCode?.value)
            val inputText = viewModel?.inputText
            updateLiveDataRegistration(3, inputText)
            TextBindingAdapter.setText(mNameInput, inputText?.value)
            val password = viewModel?.password
            updateLiveDataRegistration(4, password)
            TextBindingAdapter.setText(ptPhoneNumber, password?.value)
            val confirmation = viewModel?.confirmation
            updateLiveDataRegistration(5, confirmation)
            TextBindingAdapter.setText(ptSMSCode, confirmation?.value)

            // A running countdown shows "resend after n" and blocks the button; at 0 it reads
            // "get" and is enabled once the e-mail is valid.
            val resendSeconds = viewModel?.resendSeconds
            updateLiveDataRegistration(6, resendSeconds)
            val resendLabel = viewModel?.resendLabel
            updateLiveDataRegistration(7, resendLabel)
            val waiting1 = (resendSeconds?.value ?: 0) > 0
            TextBindingAdapter.setText(getCodeView, if (waiting1) resendLabel?.value else strings?.account_get)
            getCodeView.setEnabledState(!waiting1 && EmailValidator.isValid(verifyCode?.value))

            val stepSeconds = viewModel?.stepSeconds
            updateLiveDataRegistration(8, stepSeconds)
            val resendHint = viewModel?.resendHint
            updateLiveDataRegistration(9, resendHint)
            val waiting2 = (stepSeconds?.value ?: 0) > 0
            TextBindingAdapter.setText(tvSMSCodeButton, if (waiting2) resendHint?.value else strings?.account_get)
            tvSMSCodeButton.setEnabledState(!waiting2 && EmailValidator.isValid(password?.value))

            val sendEnabled = viewModel?.sendEnabled
            updateLiveDataRegistration(10, sendEnabled)
            val submitEnabled = viewModel?.submitEnabled
            updateLiveDataRegistration(11, submitEnabled)
            TextBindingAdapter.setText(submitView, if (step == 1) strings?.c_confirm else strings?.c_submit)
            submitView.setEnabledState(if (step == 1) sendEnabled?.value == true else submitEnabled?.value == true)
        }
        if (full) {
            TextBindingAdapter.setTextWatcher(mNameInput, codeWatcher)
            TextBindingAdapter.setTextWatcher(ptPhoneNumber, emailWatcher)
            TextBindingAdapter.setTextWatcher(ptSMSCode, code2Watcher)
            backView.setClickListenerWithDelay(0, backClickListener)
            getCodeView.setClickListenerWithDelay(0, getCodeClickListener)
            tvSMSCodeButton.setClickListenerWithDelay(0, getCode2ClickListener)
            submitView.setClickListenerWithDelay(0, submitClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /** Slot n marks bit 1 shl n; only a new value (field id 0) counts. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0 || localFieldId !in 0..11) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    /** 44 the view model, 17 the screen, 16 the shared MainViewModel; other ids are refused. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val bit = when (variableId) {
            44 -> { mViewModel = variable as VerificationViewModel?; 0x1000L }
            17 -> { mEntry = variable as SetEmailScreen?; 0x2000L }
            16 -> { mUser = variable as MainViewModel?; 0x4000L }
            else -> return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or bit
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }
}
