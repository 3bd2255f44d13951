package app.feed

import android.content.Intent
import app.model.movie.VipGuideActivity
import app.ui.MainActivity
import app.viewmodel.MainViewModel

/**
 * Face B's VIP guide: the config sets reminderLiveData to true once (show_vip_guide), and this
 * opens the guide. The value is then set to false, so a recreated main screen, which gets the last
 * value again, does not open it a second time.
 */
internal class ReminderToggle(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        // A value cleared to null (no guide asked for yet) does nothing either.
        if (show != true) return
        activity.startActivity(Intent(activity, VipGuideActivity::class.java))
        MainViewModel.viewModel.reminderLiveData.value = false
    }
}
