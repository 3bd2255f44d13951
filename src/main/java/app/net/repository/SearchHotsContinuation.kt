/*
 * Fetches the hot search list from the service via safeApiCall.
 */
package app.net.repository

suspend fun Repository.getSearchHots() = safeApiCall {
    service.getSearchHots()
}
