/*
 * Sets a send request's callbacks: success refreshes the thread and clears the input for non-blank
 * text; failure hides loading.
 */
package feedback

import app.request.RequestBuilder
import feedback2.FeedbackMsgActivity

class SendMessageRequest(private val viewModel: FeedbackMsgActivity, private val message: String?) :
	(RequestBuilder) -> Unit {
	override fun invoke(builder: RequestBuilder) {
		builder.onSuccess = fun(r: Any?) {
			viewModel.refresh(true)
			if (!message.isNullOrBlank()) {
				viewModel.inputText.value = ""
			}
		}
		builder.onFailure = {
			viewModel.hideLoading()
		}
	}
}
