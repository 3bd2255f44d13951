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
