/*
 * Callback that asks the check-in activity to show a rewarded ad with argument 1.
 */
package vip

import app.model.movie.CheckInActivity

class CheckInObserver(@JvmField val activity:  CheckInActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showRewardedAd(1)
    }

}
