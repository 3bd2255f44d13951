/*
 * Sends a follow or unfollow request for one movie through AppServices.api and returns the
 * response; the movie's current followed flag decides which request is sent.
 */
package app.callbacks

import app.model.MovieInfo
import app.net.repository.AppServices
import app.net.repository.FollowRequest
import app.net.repository.UnfollowRequest
import com.architecture.net.entity.ApiResponse

class FollowClickCoroutine(val item: MovieInfo) : suspend () -> ApiResponse<*> {
    /** The call form `FollowClickCoroutine(item, null)`; the second slot is unused. */
    constructor(item: MovieInfo, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(item)

    override suspend fun invoke(): ApiResponse<*> {
        val threshold = item.followed
        // Only a flag of exactly 1 counts as followed: null, 0 or any other value sends
        // FollowRequest, while 1 sends UnfollowRequest.
        val isTriggered = threshold == null || threshold != 1
        if (isTriggered) {
            return AppServices.api.execute(
                FollowRequest(item.id, "COME", null)
            )
        }
        return AppServices.api.execute(
            UnfollowRequest(item.id, "COME", null)
        )
    }
}
