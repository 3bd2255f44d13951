package app.detail

import app.feedback.VideoDetailActivity
import app.net.repository.AppServices

/**
 * Asks the server for the details of the page's current video (its videoId when run). [completion]
 * is the unused slot of the call form `FetchDetailAction(activity, null)`.
 */
class FetchDetailAction(
    private val activity: VideoDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AppServices.repository.getVideoDetail(activity.videoId)
}
