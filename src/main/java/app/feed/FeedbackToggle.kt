package app.feed

import androidx.lifecycle.Observer
import app.viewmodel.MainViewModel

/**
 * Face B's reaction to MainViewModel.feedbackLiveData (true each time the app comes to the
 * foreground): the feedback messages and the reminder count are fetched again, so the Mine tab's
 * red dot (an unread feedback reply, new reminders) is current after the user was away. One
 * instance for the process, observed forever by app.ui.MainActivity.
 */
class FeedbackToggle private constructor() : Observer<Boolean> {
    companion object {
        val instance = FeedbackToggle()
    }

    override fun onChanged(value: Boolean) {
        if (value != true) {
            return
        }
        MainViewModel.viewModel.loadFeedbackMessages(true)
        MainViewModel.viewModel.refreshVideoReminderCount(false)
    }
}
