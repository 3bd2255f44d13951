/*
 * Sends the typed code as a join check; JoinFamilyCoroutine runs this before any confirmation is
 * shown.
 */
package app.family

import app.net.repository.AppServices
import app.net.repository.JoinCheckRequest

suspend fun showConfirmCoroutine(code: String) =
    AppServices.apiClient.call(
        JoinCheckRequest(joinPassword = code)
    )
