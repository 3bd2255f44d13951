package app.viewmodel

import app.model.ReminderItem
import app.request.ConfigState

/**
 * The notice config arrived: a non-empty one goes to mapLiveData as key to value, which the main
 * screens show as the notice dialog; an empty one shows nothing.
 */
class NoticeSuccess(private val viewModel: MainViewModel) : (List<ReminderItem>?) -> Unit {
    override fun invoke(items: List<ReminderItem>?) {
        val notice = ReminderItem.toMap(items)
        if (notice.isNotEmpty()) {
            viewModel.mapLiveData.value = notice
        }
        viewModel.noticeRequest = ConfigState.Success(0)
    }
}
