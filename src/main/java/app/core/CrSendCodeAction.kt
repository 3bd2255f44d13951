/*
 * Requests a code for the account screen with the given token and, on success, restarts the
 * screen's resend countdown.
 */
package app.core

import app.settings.SetAccountScreen
import request.launchRequestOnIO

class CrSendCodeAction(
    private val owner: SetAccountScreen,
) : (String) -> Unit {

    override fun invoke(
        token: String,
    ) {
        owner.launchRequestOnIO(
            GetCodeCoroutine(owner, token, null),
        ) {
            onSuccess = {
                with(owner.viewModel) {
                    resendTimer.apply {
                        // Cancel comes first, so a running countdown restarts rather than
                        // continues.
                        cancel()
                        start()
                    }
                }
            }
        }
    }
}
