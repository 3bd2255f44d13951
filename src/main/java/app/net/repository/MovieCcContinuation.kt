package app.net.repository

/**
 * No page size is sent here, unlike getLiveList.
 */
suspend fun Repository.getMovieCc(categoryId: Int, regionId: Int, pageNo: Int) = safeApiCall {
    service.getMovieCc(categoryId, regionId, pageNo)
}
