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

/**
 * The join dialog's first step as a request block for CoroutineLauncher: it only checks the code
 * (showConfirmCoroutine); its answer, the places left, feeds the confirmation (JoinSuccessHandler)
 * whose confirm runs joinFamilyCoroutine (LaunchRequestAction). completion is the compiled
 * lambda's continuation slot, always null from callers, and unused.
 */
class JoinFamilyCoroutine(private val code: String, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = showConfirmCoroutine(code)
}
