package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Subscribes to a video's reminder of the given [type] (the same store as FollowRequest); the
 * answer is 1 once it is followed.
 */
class VideoReminderRequest(private val videoId: Int, private val type: String) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() = AppServices.repository.follow(videoId, type)
}
