package handlers

import app.account.ELoginActivity
import app.net.repository.AppServices
import repository.VerifyCodeRequest

class ELoginConfirmClickCoroutine(private val activity: ELoginActivity) {

    /**
     * Reads the view model when run is called; an unset field is sent as an empty string instead
     * of failing.
     */
    suspend fun run(): Any? {
        return AppServices.apiClient.send(VerifyCodeRequest(
            account = activity.mViewModel.verifyCode.value ?: "",
            verifyCode = activity.mViewModel.inputText.value ?: ""
        ))
    }
}
