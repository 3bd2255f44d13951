/*
 * Sends the given push token to the server via safeApiCall.
 */
package app.net.repository

suspend fun Repository.savePushToken(pushToken: String) = safeApiCall {
    service.savePushToken(pushToken)
}
