/*
 * A suspending loader that sends a trailer request for the screen's video id; invoking it is the
 * same as calling getTrailer, and either constructor gives the same result.
 */
package app.detail

import app.feedback.VideoDetailActivity
import app.net.repository.AppServices
import app.net.repository.TrailerRequest

class TrailerLoader(private val viewModel: VideoDetailActivity) : suspend () -> Any? {
	/** The call form `TrailerLoader(activity, null)`; the second slot is unused. */
	constructor(viewModel: VideoDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(viewModel)

	suspend fun getTrailer(): Any? {
		return AppServices.send(TrailerRequest(viewModel.videoId))
	}

	override suspend fun invoke(): Any? = getTrailer()
}
