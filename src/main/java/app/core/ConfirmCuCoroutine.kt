/*
 * Sends a ChangePasswordCoroutine request built from the screen's VerificationViewModel through
 * AppServices.request and returns its result.
 */
package app.core

import app.adapter.VerificationViewModel
import app.net.repository.AppServices
import app.net.repository.ChangePasswordCoroutine
import app.settings.UpdatePasswordScreen

suspend fun confirmCuCoroutine(screen: UpdatePasswordScreen): Any? {
    val viewModel = screen.viewModel as VerificationViewModel;
    // The values come from accountError and passwordError, and null values are sent as empty
    // strings.
    val accountText = viewModel.accountError.value ?: ""
    val passwordText = viewModel.passwordError.value ?: ""
    return AppServices.instance.request(ChangePasswordCoroutine(accountText, passwordText))
}
