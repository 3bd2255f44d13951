/*
 * Reads the account-change fields from the screen's VerificationViewModel and sends them as one
 * UpdateAccountCoroutine request through AppServices, returning whatever send yields.
 */
package app.core

import app.adapter.VerificationViewModel
import app.net.repository.AppServices
import app.net.repository.UpdateAccountCoroutine
import app.settings.SetAccountScreen

suspend fun confirmCrCoroutine(screen: SetAccountScreen): Any? {
    val viewModel = screen.viewModel as VerificationViewModel;
    // Each unset field value is sent as an empty string.
    val accountText = viewModel.account.value ?: ""
    val passwordText = viewModel.passwordError.value ?: ""
    val codeText = viewModel.verifyCode.value ?: ""
    val inputText = viewModel.inputText.value ?: ""
    return AppServices.instance.send(UpdateAccountCoroutine(accountText, passwordText, codeText, inputText, null))
}
