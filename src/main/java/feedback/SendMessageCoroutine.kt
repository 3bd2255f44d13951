package feedback

import app.net.repository.AppServices
import app.net.repository.SendMsgRequest
import feedback2.FeedbackMsgActivity

suspend fun sendMessageCoroutine(
	viewModel: FeedbackMsgActivity,
	name: String?,
	contact: String?,
	metadata: String?,
): Any? {
	// idArg is read when this runs, not when the request is built.
	val id = viewModel.feedbackId
	return AppServices.apiClient.execute(
		SendMsgRequest(
			id,
			name,
			contact,
			metadata,
		),
	)
}

/**
 * Sends one message of the open thread as a request block: the text, and the uploaded image or
 * video url (at most one is set). The last argument (always null) is ignored.
 */
class SendMessageCoroutine(
	private val activity: FeedbackMsgActivity,
	private val text: String?,
	private val imageUrl: String?,
	private val videoUrl: String?,
	completion: Any? = null,
) : suspend () -> Any? {
	override suspend fun invoke(): Any? = sendMessageCoroutine(activity, text, imageUrl, videoUrl)
}
