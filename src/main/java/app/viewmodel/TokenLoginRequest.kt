/*
 * Fetches the b_search_key entry of common_config through the shared API client.
 */
package app.viewmodel

import app.net.repository.AppServices
import app.net.repository.ConfigRequest

class TokenLoginRequest {
    suspend fun execute() = AppServices.apiClient.request(ConfigRequest("common_config", "b_search_key", null))
}
