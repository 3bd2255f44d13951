package app.core

import app.settings.CR
import request.launchRequestOnIO

class CrSendCodeAction(
    private val owner: CR,
) : (String) -> Unit {

    override fun invoke(
        token: String,
    ) {
        owner.launchRequestOnIO(
            GetCodeCoroutine(owner, token, null),
        ) {
            onSuccess = {
                with(owner.viewModel) {
                    // Cancel then start restarts the resend countdown after each successful code
                    // request.
                    resendTimer.apply {
                        cancel()
                        start()
                    }
                }
            }
        }
    }
}
