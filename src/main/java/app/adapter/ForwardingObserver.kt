/*
 * One Observer class serves three owners, and kind decides how target is cast. Kind 0 recomputes a
 * verification form's submit flag and kind 1 recomputes a check-in flag. Any other kind treats the
 * emitted value as an ad-readiness Boolean.
 */
package app.adapter

import androidx.lifecycle.Observer
import u4.AdManager
import app.ui3.ActivityStack
import app.util.EmailValidator

/** Shared observer; [kind] selects which owner type [target] is and what gets updated. */
class ForwardingObserver(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val vm = target as VerificationViewModel
                val passwordOk = EmailValidator.isValid(vm.password.value)
                // Submitting is enabled only when the password passes EmailValidator.isValid and
                // EmailValidator.lengthOf gives exactly 6 for the confirmation.
                vm.submitEnabled.setValue(passwordOk && EmailValidator.lengthOf(vm.confirmation.value) == 6)
            }
            1 -> {
                val vm = target as CheckInViewModel
                val today = vm.checkInState.value
                // True only when today.count is positive and checkInCount is below dayOfMonth. For
                // example, 3 check-ins on day 5 gives true.
                val canCheckIn = if (today != null && today.count > 0 && (vm.checkInCount.value as Int) < vm.dayOfMonth) {
                    true
                } else {
                    false
                }
                vm.checkInFlag.setValue(canCheckIn)
            }
            else -> {
                val adManager = target as AdManager
                val interstitialReady = value as Boolean
                if (interstitialReady) {
                    // While pendingShow is unset, a ready signal only sets it. A ready signal that
                    // arrives while it is set shows the ad on the current activity.
                    if (adManager.pendingShow) {
                        adManager.showAd(ActivityStack.currentActivity)
                    } else {
                        adManager.pendingShow = true
                    }
                }
            }
        }
    }
}
