package app.net.repository

/**
 * Both arguments may be null and are forwarded unchanged.
 */
suspend fun Repository.getRandomTrailer(category: String?, excludeId: Int?) = safeApiCall {
    service.getRandomTrailer(category, excludeId)
}
