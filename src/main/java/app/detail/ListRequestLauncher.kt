/*
 * Configures a request builder so that the returned avatar items are published to the detail
 * screen's related list.
 */
package app.detail

import app.feedback.VideoDetailActivity
import app.request.RequestBuilder

class ListRequestLauncher(private val viewModel: VideoDetailActivity) : (RequestBuilder) -> Unit {
	override fun invoke(builder: RequestBuilder) {
		builder.onSuccess = { it: List<app.model.AvatarItem>? ->
			viewModel.relatedLiveData.value = it
		}
	}
}
