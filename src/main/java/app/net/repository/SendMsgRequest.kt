package app.net.repository

import com.architecture.net.entity.ApiResponse

suspend fun Repository.sendFeedbackMessage(feedbackId: Int, content: String?, imgUrl: String?, videoUrl: String?) =
    safeApiCall { service.sendFeedbackMessage(feedbackId, content, imgUrl, videoUrl) }

/**
 * Adds one message to the feedback thread [feedbackId]: the text and at most one of an image
 * and a video url (each already uploaded). The answer is the new message's id.
 */
class SendMsgRequest(
    private val feedbackId: Int,
    private val content: String?,
    private val imgUrl: String?,
    private val videoUrl: String?,
) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() =
        AppServices.repository.sendFeedbackMessage(feedbackId, content, imgUrl, videoUrl)
}
