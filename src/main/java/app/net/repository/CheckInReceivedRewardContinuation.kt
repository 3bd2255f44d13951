package app.net.repository

/**
 * Takes no arguments, so no user id is sent from here.
 */
suspend fun Repository.getCheckInReceivedReward() = safeApiCall {
    service.getCheckInReceivedReward()
}
