/*
 * Suspending confirm action for ELoginActivity that sends a VerifyCodeRequest and returns the
 * client's untyped result.
 */
package handlers

import app.account.ELoginActivity
import app.net.repository.AppServices
import repository.VerifyCodeRequest

class ELoginConfirmClickCoroutine(private val activity: ELoginActivity) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Null view model values are sent as empty strings, so the request is always built.
        return AppServices.apiClient.send(VerifyCodeRequest(
            account = activity.viewModel.verifyCode.value ?: "",
            verifyCode = activity.viewModel.inputText.value ?: ""
        ))
    }
}
