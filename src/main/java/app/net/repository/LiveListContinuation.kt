package app.net.repository

import app.model.DeviceInfo
import com.architecture.net.entity.ApiResponse

/**
 * Paging is by pageNo alone; callers cannot choose the page size.
 */
suspend fun Repository.getLiveList(channelId: Int, sortType: Int, pageNo: Int) = safeApiCall {
    // fixed page size of 40
    service.getLiveList(channelId, sortType, pageNo, 40)
}

/**
 * One page of a live category's channels, as a request object; the trailing argument the callers
 * pass (always null) is ignored.
 */
class LiveListContinuation(
    private val channelId: Int,
    private val sortType: Int,
    private val pageNo: Int,
    completion: Any? = null,
) : suspend () -> ApiResponse<List<DeviceInfo>> {
    override suspend fun invoke() = AppServices.repository.getLiveList(channelId, sortType, pageNo)
}
