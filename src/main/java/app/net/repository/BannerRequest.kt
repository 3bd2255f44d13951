package app.net.repository

import app.model.MovieInfo
import com.architecture.net.entity.ApiResponse

/** The banners of one home category. */
class BannerRequest(private val categoryId: Int) : suspend () -> ApiResponse<List<MovieInfo>> {
    override suspend fun invoke() = AppServices.repository.getBanners(categoryId)
}
