package app.net.repository

import app.model.AvatarItem
import com.architecture.net.entity.ApiResponse

/** The trailers and clips of one video. */
class TrailerRequest(private val videoId: Int) : suspend () -> ApiResponse<List<AvatarItem>> {
    override suspend fun invoke() = AppServices.repository.getTrailers(videoId)
}
