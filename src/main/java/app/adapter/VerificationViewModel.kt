/*
 * Holds input and validation state for an account verification form with resend countdowns. Raw
 * inputs are MutableLiveData. Derived flags are MediatorLiveData fed by observer objects attached
 * in init, so each flag is recomputed when one of its sources changes. Two two-minute
 * CountDownTimers write the remaining whole seconds into resendSeconds and stepSeconds, which map
 * to localized resend labels. Callers must start the timers, and onCleared cancels both.
 */
package app.adapter

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.detail.LiveDataObserver
import app.util.EmailValidator
import app.viewmodel.MainViewModel

class VerificationViewModel : BaseViewModel() {

    val attemptCount = MutableLiveData(0)

    @JvmField
    val account = MutableLiveData<String>()
    @JvmField
    val verifyCode = MutableLiveData("")
    val password = MutableLiveData("")
    @JvmField
    val inputText = MutableLiveData<String>()
    val confirmation = MutableLiveData<String>()

    @JvmField
    val resendSeconds = MutableLiveData(0)

    val stepSeconds = MutableLiveData(0)

    /**
     * Formats the remaining seconds with the localized account_resend_after template, so a value
     * of 45 fills the template's placeholder with 45.
     */
    @JvmField
    val resendLabel: LiveData<String> =
        resendSeconds.map { String.format(MainViewModel.viewModel.countriesState.value.account_resend_after, it) }

    val resendHint: LiveData<String> =
        stepSeconds.map { String.format(MainViewModel.viewModel.countriesState.value.account_resend_after, it) }

    @JvmField
    val accountError = MutableLiveData<String>()

    val passwordError = MutableLiveData<String>()

    val codeError = MutableLiveData<String>()

    val canResend = MediatorLiveData<Boolean>()

    @JvmField
    val showAlert = MediatorLiveData<Boolean>()

    @JvmField
    val sendEnabled = MediatorLiveData<Boolean>()

    val submitEnabled = MediatorLiveData<Boolean>()

    @JvmField
    val codeValid: LiveData<Boolean> = verifyCode.map { EmailValidator.isValid(it) }

    val passwordValid: LiveData<Boolean> =
        password.map(EmailValidator::isValid)

    val formValid = MediatorLiveData<Boolean>()

    /**
     * A mediator runs its source observers only while it has active observers itself, so these
     * flags are not recomputed until something observes them.
     */
    init {
        val fieldObserver = FieldObserver(this, 0)
        val sourceObserver = SourceObserver(this, 0)
        val viewModelObserver = ViewModelObserver(this, 0)
        val forwardingObserver = ForwardingObserver(this, 0)
        val liveDataObserver = LiveDataObserver(this, 2)

        canResend.addSource(accountError, fieldObserver)
        canResend.addSource(passwordError, fieldObserver)
        canResend.addSource(codeError, fieldObserver)

        showAlert.addSource(account, sourceObserver)
        showAlert.addSource(accountError, sourceObserver)

        sendEnabled.addSource(verifyCode, viewModelObserver)
        sendEnabled.addSource(inputText, viewModelObserver)

        // ForwardingObserver with kind 0 sets submitEnabled from the password check and the
        // six-character confirmation length.
        submitEnabled.addSource(password, forwardingObserver)
        submitEnabled.addSource(confirmation, forwardingObserver)

        formValid.addSource(account, liveDataObserver)
        formValid.addSource(verifyCode, liveDataObserver)
        formValid.addSource(inputText, liveDataObserver)
        formValid.addSource(passwordError, liveDataObserver)
        formValid.addSource(codeError, liveDataObserver)
    }

    val resendTimer: CountDownTimer =
        object : CountDownTimer(2 * 60 * 1000.toLong(), 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                resendSeconds.setValue((millisUntilFinished / 1000).toInt())
            }

            // Writes 0 on finish, so the label ends at zero whatever value the last tick reported.
            override fun onFinish() {
                resendSeconds.setValue(0)
            }
        }

    val stepTimer: CountDownTimer =
        object : CountDownTimer(2 * 60 * 1000.toLong(), 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                stepSeconds.setValue((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                stepSeconds.setValue(0)
            }
        }

    /**
     * Cancels both timers so that no tick writes into LiveData after the view model is cleared.
     */
    override fun onCleared() {
        resendTimer.cancel()
        stepTimer.cancel()
    }
}
