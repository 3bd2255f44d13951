/*
 * Coroutine body that sends a SearchHotsRequest through AppServices and returns its untyped
 * response.
 */
package app.viewmodel

import app.net.repository.AppServices
import app.net.repository.SearchHotsRequest

class SearchHotsContinuation : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return AppServices.request(SearchHotsRequest())
    }
}
