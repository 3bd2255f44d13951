/*
 * Requests an email code using the screen's verification code value and the given captcha id,
 * launched through the owner's IO request helper. On success, the screen's resend countdown is
 * restarted.
 */
package app.core

import app.net.repository.AppServices
import app.net.repository.EmailContinuation
import app.settings.SetEmailScreen
import request.launchRequestOnIO

class CsGetCode1ClickAction(
    private val owner: SetEmailScreen,
) : (String) -> Unit {

    override fun invoke(
        captchaId: String,
    ) {
        owner.launchRequestOnIO(
            suspend {
                // A null verification code is sent as an empty string, and the first and last
                // arguments are left null.
                AppServices.apiClient.request(
                    EmailContinuation(
                        null,
                        owner.viewModel
                            .verifyCode
                            .value ?: "",
                        captchaId,
                        null,
                    ),
                )
            },
        ) {
            onSuccess = {
                with(owner.viewModel) {
                    resendTimer.apply {
                        cancel()
                        start()
                    }
                }
            }
        }
    }
}
