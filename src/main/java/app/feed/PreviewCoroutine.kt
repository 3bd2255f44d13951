/*
 * Sends one PreviewRequest with argument 1 and returns the raw response.
 */
package app.feed

import app.net.repository.AppServices
import app.net.repository.PreviewRequest

class PreviewCoroutine {

    suspend fun load(): Any? {
        return AppServices.apiClient.sendRequest(PreviewRequest(1))
    }
}
