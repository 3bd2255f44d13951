package feedback

import app.net.repository.AppServices
import app.net.repository.FeedbackListRequest

/**
 * Executes a feedback list request built with 1 and returns the untyped result.
 */
suspend fun refreshFeedbackCoroutine(): Any? {
	return AppServices.apiClient.execute(FeedbackListRequest(1))
}

/**
 * The first page of the caller's feedback threads, as a request block. The callers' two
 * arguments (always 1 and null) are ignored.
 */
class RefreshFeedbackCoroutine(arity: Int = 1, completion: Any? = null) : suspend () -> Any? {
	override suspend fun invoke(): Any? = refreshFeedbackCoroutine()
}
