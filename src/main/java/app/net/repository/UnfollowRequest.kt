package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Stops following a video (see FollowRequest). The answer is 0. The trailing argument the callers
 * pass (always null) is ignored.
 */
class UnfollowRequest(
    private val videoId: Int,
    private val type: String,
    completion: Any? = null,
) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() = AppServices.repository.unfollow(videoId, type)
}
