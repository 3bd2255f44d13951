package app.family

import app.net.repository.AppServices
import app.net.repository.CheckFamilyCoroutine

/**
 * Sends the entered code as joinPassword in a CheckFamilyCoroutine request.
 */
suspend fun joinFamilyCoroutine(code: String) =
    AppServices.apiClient.call(
        CheckFamilyCoroutine(joinPassword = code)
    )
