package app.adapter

import androidx.lifecycle.Observer
import app.util.EmailValidator

/**
 * homePath 0 (the only kind constructed) expects VerificationViewModel: canResend holds while the
 * current password (accountError), the new one (passwordError) and its repeat (codeError) are each
 * at least 6 long. The value is ignored; the fields are read at change time.
 */
class FieldObserver(val owner: Any, val homePath: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val request = owner as VerificationViewModel
        request.canResend.setValue(
            EmailValidator.lengthOf(request.accountError.value) >= 6 &&
                EmailValidator.lengthOf(request.passwordError.value) >= 6 &&
                EmailValidator.lengthOf(request.codeError.value) >= 6
        )
    }
}
