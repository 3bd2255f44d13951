/*
 * Captures a page number and fetches that page of feedback messages on invocation.
 */
package app.net.repository

/** 反馈消息 */
class FeedbackMsgCoroutine(private val page: Int) {
    suspend operator fun invoke() = AppServices.repository.getFeedbackMsg(page)
}
