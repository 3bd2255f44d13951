package vip

import app.net.repository.AppServices
import app.net.repository.VipSchemeCoroutine

/**
 * Suspends until apiClient returns the VIP scheme response, passing false.
 */
suspend fun refreshSchemes() =
    AppServices.apiClient.request(VipSchemeCoroutine(false))

/**
 * refreshSchemes as a request block for launchUiRequest; arity and completion are the compiled
 * lambda's slots (1 and null from callers) and unused.
 */
class RefreshSchemesCoroutine(arity: Int, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = refreshSchemes()
}
