package handlers

import app.account.ResetPasswordActivity
import app.net.repository.AppServices
import repository.ResetPasswordRequest

class ResetPasswordConfirmClickCoroutine(private val activity: ResetPasswordActivity) {

    /**
     * All four fields are read when run is called; any unset one is sent as an empty string.
     */
    suspend fun run(): Any? {
        return AppServices.apiClient.send(ResetPasswordRequest(
            account = activity.mViewModel.account.value ?: "",
            password = activity.mViewModel.passwordError.value ?: "",
            verifyCode = activity.mViewModel.verifyCode.value ?: "",
            type = activity.mViewModel.inputText.value ?: ""
        ))
    }
}
