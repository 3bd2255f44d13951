package handlers

import app.account.LoginActivity
import app.net.repository.AppServices
import repository.LoginRequest

class LoginConfirmClickCoroutine(private val activity: LoginActivity) {

    /**
     * Reads the view model when run is called; an unset field is sent as an empty string instead
     * of failing.
     */
    suspend fun run(): Any? {
        return AppServices.apiClient.send(LoginRequest(
            mobile = activity.mViewModel.account.value ?: "",
            password = activity.mViewModel.accountError.value ?: ""
        ))
    }
}
