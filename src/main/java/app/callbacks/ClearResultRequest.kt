package app.callbacks

import app.filter.VideoReminderActivity
import app.request.RequestBuilder
import util.launch
import app.viewmodel.MainViewModel

/**
 * The answer to the reminder screen's "mark all read" (ClearRequest over every reminder): the
 * reminder count, and so the first tab's badge and the red dot, fetched again, and both pages
 * loaded again so their unread marks go.
 */
class ClearResultRequest(private val activity: VideoReminderActivity) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = fun(_: Any?) {
            MainViewModel.viewModel.refreshVideoReminderCount(true)
            activity.fragments.forEach { launch(it, CollectRemindersTask(it, null)) }
        }
    }
}
