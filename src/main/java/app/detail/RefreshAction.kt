package app.detail

import android.view.View
import app.feedback.FeedbackHistoryActivity
import app.model.BadgeItem
import app.request.RequestBuilder
import app.viewmodel.MainViewModel

/**
 * Handles the answer of the feedback history's list request: the threads replace [FeedbackHistoryActivity.items],
 * the empty view shows for none, a thread with a staff reply (type 1) lights the history badge, and the pull
 * indicator stops when the request ends either way.
 */
class RefreshAction(private val activity: FeedbackHistoryActivity) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = fun(list: List<BadgeItem>?) {
            activity.items.value = list
            activity.binding?.backButton?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            MainViewModel.viewModel.badgeState.value = list != null && list.any { it.type == 1 }
        }
        builder.onComplete = { activity.refreshing.value = false }
    }
}
