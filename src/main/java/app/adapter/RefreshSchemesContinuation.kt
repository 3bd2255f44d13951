/*
 * Requests the VIP schemes through the shared API client, passing true to VipSchemeCoroutine.
 */
package app.adapter

import app.net.repository.AppServices
import app.net.repository.VipSchemeCoroutine

class RefreshSchemesContinuation {
    suspend fun invoke() =
        AppServices.apiClient.request(VipSchemeCoroutine(true))
}
