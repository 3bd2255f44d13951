package app.detail

import app.feedback.VideoDetailActivity
import app.net.repository.AppServices
import app.net.repository.TrailerRequest

class TrailerLoader(private val viewModel: VideoDetailActivity) {
	/**
	 * Requests the trailer for the activity's current videoId; the result is untyped.
	 */
	suspend fun getTrailer(): Any? {
		return AppServices.send(TrailerRequest(viewModel.videoId))
	}
}
