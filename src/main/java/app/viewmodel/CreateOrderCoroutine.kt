/*
 * Creates an order for a source. When useCache is true it sends an OrderCacheRequest; otherwise it
 * sends an OrderRequest that carries the selected language.
 */
package app.viewmodel

import app.net.repository.AppServices
import app.net.repository.OrderCacheRequest
import app.net.repository.OrderRequest
import com.architecture.net.entity.ApiResponse

suspend inline fun createOrderCoroutine(
    useCache: Boolean,
    source: Int,
): ApiResponse<*> {
    // The source is sent as its decimal string, so 7 becomes "7".
    val it = source.toString()
    if (useCache) {
        return AppServices.apiClient.send(OrderCacheRequest(it, null))
    }
    return AppServices.apiClient.request(OrderRequest(it, UserPreferences.selectLang, null))
}
