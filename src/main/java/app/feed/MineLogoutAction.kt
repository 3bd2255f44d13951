package app.feed

import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences

internal class MineLogoutAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // The first-share flag is cleared before the share badge and the red dot are refreshed.
        UserPreferences.isFirstMineShare = false
        fragment.viewModel.vipStatus.setValue(false)
        MainViewModel.viewModel.updateRedDot()
        EventTracker.instance.trackShare("mine", null, null)
    }
}
