/*
 * Uses the same request shape as the first get-code action. It sends the screen's password value
 * with the captcha id and, on success, restarts the step countdown instead of the resend one.
 */
package app.core

import app.net.repository.AppServices
import app.net.repository.EmailContinuation
import app.settings.SetEmailScreen
import request.launchRequestOnIO

class CsGetCode2ClickAction(
    private val owner: SetEmailScreen,
) : (String) -> Unit {

    override fun invoke(
        captchaId: String,
    ) {
        owner.launchRequestOnIO(
            suspend {
                // A null password is sent as an empty string.
                AppServices.apiClient.request(
                    EmailContinuation(
                        null,
                        owner.viewModel
                            .password
                            .value ?: "",
                        captchaId,
                        null,
                    ),
                )
            },
        ) {
            onSuccess = {
                with(owner.viewModel) {
                    stepTimer.apply {
                        // Cancel before start restarts the countdown.
                        cancel()
                        start()
                    }
                }
            }
        }
    }
}
