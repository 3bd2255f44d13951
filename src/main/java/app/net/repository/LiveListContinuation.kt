package app.net.repository

/**
 * Paging is by pageNo alone; callers cannot choose the page size.
 */
suspend fun Repository.getLiveList(channelId: Int, sortType: Int, pageNo: Int) = safeApiCall {
    // fixed page size of 40
    service.getLiveList(channelId, sortType, pageNo, 40)
}
