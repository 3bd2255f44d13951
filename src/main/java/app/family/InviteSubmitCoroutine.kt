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
