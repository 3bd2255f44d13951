package app.net.repository

import app.model.MovieInfo
import com.architecture.net.entity.ApiResponse

/** The home banners of face A. */
class BannerApiRequest : suspend () -> ApiResponse<List<MovieInfo>> {
    override suspend fun invoke() = AppServices.repository.getBanners(null)
}
