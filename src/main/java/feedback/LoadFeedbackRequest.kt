/*
 * Sets a request's callbacks for the feedback history: success publishes the items, toggles the
 * empty view and updates the shared badge state; failure clears loading.
 */
package feedback

import android.view.View
import app.viewmodel.MainViewModel
import app.model.BadgeItem
import app.request.RequestBuilder
import app.ext.itemCount
import feedback2.FeedbackHistoryActivity

class LoadFeedbackRequest(private val viewModel: FeedbackHistoryActivity) : (RequestBuilder) -> Unit {
	override fun invoke(builder: RequestBuilder) {
		builder.onSuccess = fun(items: List<BadgeItem>?) {
			viewModel.historyList.value = items
			viewModel.binding?.emptyView?.visibility =
				if (items.itemCount() == 0) View.VISIBLE else View.GONE
			// A null list counts as having nothing of type 1.
			val hasUnread = items != null && items.any { it.type == 1 }
			MainViewModel.viewModel.badgeState.value = hasUnread
		}
		builder.onFailure = {
			viewModel.loading.value = false
		}
	}
}
