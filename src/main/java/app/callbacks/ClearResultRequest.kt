package app.callbacks

import app.filter.VideoReminderActivity
import app.request.RequestBuilder
import app.viewmodel.MainViewModel
import util.launch

/**
 * The callbacks of the reminder screen's "clear" request (ClearClickCoroutine): once the server has
 * cleared the reminders, the unread count drops to 0 and both pages load their lists again.
 */
class ClearResultRequest(private val activity: VideoReminderActivity) : Function1<RequestBuilder, Unit> {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { _: Any? ->
            MainViewModel.viewModel.reminderCountState.value = 0
            activity.fragments.forEach { launch(it, CollectRemindersTask(it, null)) }
        }
    }
}
