package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Asks whether this install came from a campaign (the stored install referrer goes along): a
 * non-zero answer sends the app on to face B's texts download, 0 to face A.
 */
class CampaignRequest(private val type: Int) : suspend () -> ApiResponse<Int> {
    override suspend fun invoke() = AppServices.repository.getCampaign(type, ReferrerStore.encodedReferrer)
}
