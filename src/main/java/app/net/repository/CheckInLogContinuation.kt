/*
 * Requests the check-in log for the given user id via safeApiCall.
 */
package app.net.repository

suspend fun Repository.getCheckInLog(userId: String) = safeApiCall {
    service.getCheckInLog(userId)
}
