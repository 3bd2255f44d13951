/*
 * Picks the request for the next page of the see-all list from the screen's type: type 1 asks for
 * 20 topic items, other types fetch a list.
 */
package app.detail

import app.feedback.SeeAllActivity
import app.net.repository.AppServices
import app.net.repository.TopicRequest
import com.architecture.net.entity.ApiResponse

class DataLoadCoroutine(private val viewModel: SeeAllActivity) {
	suspend fun getData(): ApiResponse<*>? {
		return if (viewModel.type == 1) {
			AppServices.send(TopicRequest(viewModel.topicId, viewModel.page, 20))
		} else {
			// Any type other than 1 or 2 falls through to "TV".
			val type = if (viewModel.type == 2) "Movie" else "TV"
			AppServices.fetchList(type, viewModel.page, 0)
		}
	}
}
