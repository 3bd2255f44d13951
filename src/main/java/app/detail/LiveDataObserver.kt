/*
 * Recomputes a UI state whenever an observed value changes, and kind chooses the target: 0 toggles
 * a banner's visibility, 1 validates the feedback form, and any other kind validates the
 * verification form.
 */
package app.detail

import androidx.lifecycle.Observer
import app.adapter.VerificationViewModel
import app.feedback.BannerAdView
import app.feedback2.FeedbackViewModel
import app.util.EmailValidator

// kind selects which target this observer updates
class LiveDataObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when (kind) {
			// For kind 0 the value must be a Boolean, or the cast throws.
			0 -> (target as BannerAdView).updateVisibility(value as Boolean)
			1 -> {
				val model = target as FeedbackViewModel
				// The feedback form is valid when the name passes isValid and the email is
				// non-blank.
				model.isFormValid.value = EmailValidator.isValid(model.name.value) && !model.email.value.isNullOrBlank()
			}
			else -> {
				val model = target as VerificationViewModel
				val account = model.account.value
				// The form is valid only when account gives lengthOf at least 4, verifyCode passes
				// isValid, inputText gives exactly 6, and both error fields give at least 6.
				model.formValid.value = EmailValidator.lengthOf(account) >= 4 && EmailValidator.isValid(model.verifyCode.value) && EmailValidator.lengthOf(model.inputText.value) == 6 && EmailValidator.lengthOf(model.passwordError.value) >= 6 && EmailValidator.lengthOf(model.codeError.value) >= 6
			}
		}
	}
}
