/*
 * Suspending confirm action for RegisterActivity that sends a RegisterRequest from the view
 * model's account and accountError values, turning nulls into empty strings.
 */
package handlers

import app.account.RegisterActivity
import app.net.repository.AppServices
import repository.RegisterRequest

class RegisterConfirmClickCoroutine(private val activity: RegisterActivity) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return AppServices.apiClient.send(RegisterRequest(
            mobile = activity.viewModel.account.value ?: "",
            password = activity.viewModel.accountError.value ?: ""
        ))
    }
}
