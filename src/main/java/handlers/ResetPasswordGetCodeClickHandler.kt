/*
 * Handles a get-code click on ResetPasswordActivity by launching a coroutine through
 * CoroutineLauncher that sends an EmailContinuation request. On success it restarts the view
 * model's resend timer. The clicked string becomes the request type.
 */
package handlers

import app.account.ResetPasswordActivity
import app.coroutine.CoroutineLauncher
import app.net.repository.AppServices
import app.net.repository.EmailContinuation

class ResetPasswordGetCodeClickHandler(private val activity: ResetPasswordActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        CoroutineLauncher.launch(
            activity,
            block = {
                AppServices.apiClient.send(EmailContinuation(
                    null,
                    account = activity.viewModel.verifyCode.value ?: "",
                    type = it
                ))
            },
            requestBuilder = {
                // Restart the resend countdown once the code request succeeded.
                onSuccess = {
                    activity.viewModel.resendTimer.apply {
                        // Cancelling first stops any countdown still running, so start always
                        // begins a fresh one.
                        cancel()
                        start()
                    }
                }
            }
        )
    }
}
