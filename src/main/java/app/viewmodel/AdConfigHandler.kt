/*
 * Turns a server list of reminder items into ad switches and does nothing when the list is null.
 * The interstitial and rewarded flags go to UserPreferences, while the banner and native flags go
 * to view-model state.
 */
package app.viewmodel

import app.model.ReminderItem
import app.util.setOrPost

class AdConfigHandler(private val viewModel: MainViewModel) : (List<ReminderItem>?) -> Unit {
    override fun invoke(list: List<ReminderItem>?) {
        if (list != null) {
            val map = ReminderItem.toMap(list)
            UserPreferences.aShowIvAd = map["a_show_iv_ad"] != "0"
            UserPreferences.aShowRvAd = map["a_show_rv_ad"] != "0"
            viewModel.pendingUpdateState.value = map["a_show_banner_ad"] != "0"
            // A missing key counts as enabled; only "0" turns the ad off
            val a_show_native_ad = map["a_show_native_ad"] != "0"
            viewModel.pendingLoadState.setOrPost(a_show_native_ad)
        }
    }
}
