package app.net.repository

/**
 * Takes no arguments; the call's result is wrapped by safeApiCall.
 */
suspend fun Repository.getCheckInRewardConfig() = safeApiCall {
    service.getCheckInRewardConfig()
}
