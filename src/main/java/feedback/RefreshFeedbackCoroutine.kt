package feedback

import app.net.repository.AppServices
import app.net.repository.FeedbackListRequest

/**
 * Executes a feedback list request built with 1 and returns the untyped result.
 */
suspend fun refreshFeedbackCoroutine(): Any? {
	return AppServices.apiClient.execute(FeedbackListRequest(1))
}
