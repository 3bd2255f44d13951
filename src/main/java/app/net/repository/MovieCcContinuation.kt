package app.net.repository

import bean.VideoSource
import com.architecture.net.entity.ApiResponse

/**
 * No page size is sent here, unlike getLiveList.
 */
suspend fun Repository.getMovieCc(categoryId: Int, regionId: Int, pageNo: Int) = safeApiCall {
    service.getMovieCc(categoryId, regionId, pageNo)
}

/**
 * The subtitles of one episode (season and episode count from 1), as a request object; the
 * trailing argument the callers pass (always null) is ignored.
 */
class MovieCcContinuation(
    private val videoId: Int,
    private val season: Int,
    private val episode: Int,
    completion: Any? = null,
) : suspend () -> ApiResponse<List<VideoSource>> {
    override suspend fun invoke() = AppServices.repository.getMovieCc(videoId, season, episode)
}
