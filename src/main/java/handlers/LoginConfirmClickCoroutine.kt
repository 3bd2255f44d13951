/*
 * Suspending confirm action for LoginActivity that sends a LoginRequest from the view model's
 * account and accountError values, turning nulls into empty strings.
 */
package handlers

import app.account.LoginActivity
import app.net.repository.AppServices
import repository.LoginRequest

class LoginConfirmClickCoroutine(private val activity: LoginActivity) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return AppServices.apiClient.send(LoginRequest(
            mobile = activity.viewModel.account.value ?: "",
            password = activity.viewModel.accountError.value ?: ""
        ))
    }
}
