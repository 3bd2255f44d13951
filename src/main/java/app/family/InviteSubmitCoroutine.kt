package app.family

import app.net.repository.AppServices
import app.net.repository.InviteFamilyRequest

/**
 * Sends the entered code as an InviteFamilyRequest through the shared API client.
 */
suspend fun inviteSubmitCoroutine(code: String) =
    AppServices.apiClient.request(
        InviteFamilyRequest(code = code)
    )

/**
 * inviteSubmitCoroutine as a request block for CoroutineLauncher; completion is the compiled
 * lambda's continuation slot, always null from callers, and unused.
 */
class InviteSubmitCoroutine(private val code: String, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = inviteSubmitCoroutine(code)
}
