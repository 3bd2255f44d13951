package app.adapter

import app.net.repository.AppServices
import app.net.repository.DissolveFamilyRequest

class DissolveFamilyLoader {

    /**
     * Suspends until the dissolve request returns; the caller handles the result.
     */
    suspend fun load(): ResponseParams2 = AppServices.apiClient.request(DissolveFamilyRequest())
}
