package vip

import app.model.movie.CheckInActivity

/**
 * Confirm of the "use a make-up card" dialog (CheckInBinding, the make-up button): checks in the
 * first missed day of the month (mode 1), through the rewarded ad when the ads ask for one.
 */
class SelectTabLambda(private val activity: CheckInActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showRewardedAd(1)
    }
}
