package handlers

import app.account.RegisterActivity
import app.net.repository.AppServices
import repository.RegisterRequest

class RegisterConfirmClickCoroutine(private val activity: RegisterActivity) {

    /**
     * Reads the view model when run is called; an unset field is sent as an empty string instead
     * of failing.
     */
    suspend fun run(): Any? {
        return AppServices.apiClient.send(RegisterRequest(
            mobile = activity.mViewModel.account.value ?: "",
            password = activity.mViewModel.accountError.value ?: ""
        ))
    }
}
