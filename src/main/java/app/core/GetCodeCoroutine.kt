package app.core

import app.adapter.VerificationViewModel
import app.net.repository.AppServices
import app.net.repository.EmailContinuation
import app.settings.SetAccountScreen

suspend fun getCodeCoroutine(screen: SetAccountScreen, code: String): Any? {
    val viewModel = screen.viewModel as VerificationViewModel;
    val verifyCodeText = viewModel.verifyCode.value ?: ""
    // The first and last arguments are null; the verify code defaults to empty when unset.
    return AppServices.instance.request(EmailContinuation(null, verifyCodeText, code, null))

}

/**
 * getCodeCoroutine as a request block for launchRequestOnIO; completion is the compiled lambda's
 * continuation slot, always null from callers, and unused.
 */
class GetCodeCoroutine(private val screen: SetAccountScreen, private val code: String, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getCodeCoroutine(screen, code)
}
