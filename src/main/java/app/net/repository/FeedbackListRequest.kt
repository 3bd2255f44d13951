package app.net.repository

import app.model.BadgeItem
import com.architecture.net.entity.ApiResponse

/** One page of the caller's feedback threads (type 1: an unread reply). */
class FeedbackListRequest(private val page: Int) : suspend () -> ApiResponse<List<BadgeItem>> {
    override suspend fun invoke() = AppServices.repository.getFeedbackList(page)
}
