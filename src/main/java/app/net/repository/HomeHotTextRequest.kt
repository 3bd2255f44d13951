package app.net.repository

import app.model.MovieInfo
import com.architecture.net.entity.ApiResponse

/** The hot-text row of one home category. */
class HomeHotTextRequest(private val categoryId: Int) : suspend () -> ApiResponse<List<MovieInfo>> {
    override suspend fun invoke() = AppServices.repository.getHotText(categoryId)
}
