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
	val id = viewModel.idArg.value
	return AppServices.apiClient.execute(
		SendMsgRequest(
			id,
			name,
			contact,
			metadata,
		),
	)
}
