package app.net.repository

import app.model.AvatarItem
import com.architecture.net.entity.ApiResponse

/**
 * Both arguments may be null and are forwarded unchanged.
 */
suspend fun Repository.getRandomTrailer(category: String?, excludeId: Int?) = safeApiCall {
    service.getRandomTrailer(category, excludeId)
}

/**
 * Random trailers for the shorts feed: up to [size] (null: the server's count), leaving out the
 * comma-separated [excludeIds] already shown; the trailing argument (always null) is ignored.
 */
class RandomTrailerContinuation(
    private val excludeIds: String?,
    private val size: Int?,
    completion: Any? = null,
) : suspend () -> ApiResponse<List<AvatarItem>> {
    override suspend fun invoke() = AppServices.repository.getRandomTrailer(excludeIds, size)
}
