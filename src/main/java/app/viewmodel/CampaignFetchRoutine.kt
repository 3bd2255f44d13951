/*
 * Suspends on an AppServices request for CampaignRequest(1) and returns the untyped result.
 */
package app.viewmodel

import app.net.repository.AppServices
import app.net.repository.CampaignRequest

class CampaignFetchRoutine {
    suspend fun run(): Any {
        return AppServices.request(CampaignRequest(1))
    }
}
