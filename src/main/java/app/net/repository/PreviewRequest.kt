package app.net.repository

import app.model.MovieInfo
import com.architecture.net.entity.ApiResponse

/** The home preview row of the given [type]. */
class PreviewRequest(private val type: Int) : suspend () -> ApiResponse<List<MovieInfo>> {
    override suspend fun invoke() = AppServices.repository.getPreview(type)
}
