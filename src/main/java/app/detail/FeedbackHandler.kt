package app.detail

import androidx.lifecycle.Observer
import app.viewmodel.MainViewModel

/**
 * Face A's main screen watches MainViewModel.feedbackLiveData (true when the app comes back to
 * the front): the feedback replies are loaded again, so the badge shows new ones.
 */
internal object FeedbackHandler : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) MainViewModel.viewModel.loadFeedbackMessages(true)
    }
}
