/*
 * Sends a DissolveFamilyRequest through the shared API client and suspends until its Boolean
 * ApiResponse arrives.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.DissolveFamilyRequest
import com.architecture.net.entity.ApiResponse

class DissolveFamilyLoader {

    suspend fun load(): ApiResponse<Boolean> = AppServices.apiClient.request(DissolveFamilyRequest())
}
