package app.detail

import app.feedback.VideoDetailActivity
import app.net.repository.AppServices

/**
 * Asks the server for the cast of the page's current video. [completion] is the unused slot of the
 * call form `FetchCastAction(activity, null)`.
 */
class FetchCastAction(
    private val activity: VideoDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AppServices.repository.getActors(activity.videoId)
}
