package vip

import app.net.repository.AppServices
import app.net.repository.VipSchemeCoroutine

/**
 * Suspends until apiClient returns the VIP scheme response, passing false.
 */
suspend fun refreshSchemes() =
    AppServices.apiClient.request(VipSchemeCoroutine(false))
