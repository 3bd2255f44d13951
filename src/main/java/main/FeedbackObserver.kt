package main

import androidx.lifecycle.Observer
import app.ads.AdUtil

/**
 * Observers of MainViewModel.feedbackLiveData (true each time the app comes to the foreground);
 * [kind] picks the reaction.
 * - 1: the rewarded ad: coming back to the foreground reloads it when it is stale (not ready, not
 *   retrying, last load over two minutes ago), so the detail page's next attempt finds one.
 */
class FeedbackObserver(val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            1 -> if (value == true) {
                AdUtil.refreshRewardedIfStale()
            }
        }
    }
}
