package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Follows a video for reminders; [type] is the kind of update wanted ("COME" when it comes out,
 * "HD" when a clear copy is there, "TV" new episodes). The answer is 1. The trailing argument the
 * callers pass (always null) is ignored.
 */
class FollowRequest(
    private val videoId: Int,
    private val type: String,
    completion: Any? = null,
) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() = AppServices.repository.follow(videoId, type)
}
