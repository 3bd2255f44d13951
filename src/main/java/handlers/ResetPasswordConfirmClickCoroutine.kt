/*
 * Suspending confirm action for ResetPasswordActivity that sends a ResetPasswordRequest built from
 * four view model values and returns the client's untyped result.
 */
package handlers

import app.account.ResetPasswordActivity
import app.net.repository.AppServices
import repository.ResetPasswordRequest

class ResetPasswordConfirmClickCoroutine(private val activity: ResetPasswordActivity) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Each null view model value is sent as an empty string.
        return AppServices.apiClient.send(ResetPasswordRequest(
            account = activity.viewModel.account.value ?: "",
            password = activity.viewModel.passwordError.value ?: "",
            verifyCode = activity.viewModel.verifyCode.value ?: "",
            type = activity.viewModel.inputText.value ?: ""
        ))
    }
}
