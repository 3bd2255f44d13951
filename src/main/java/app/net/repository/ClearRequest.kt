package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Marks the caller's reminders read: those of one video, or all of them when [videoId] is null.
 * The answer is how many were cleared.
 */
class ClearRequest(private val videoId: Int?, private val type: String? = null) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() = AppServices.repository.clearReminder(videoId, type)
}
