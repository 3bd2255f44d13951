/*
 * Sets the login success callback. A non-null UserInfo shows a toast, logs the user into the
 * shared MainViewModel with 2, refreshes user info and finishes.
 */
package handlers

import app.account.LoginActivity
import com.architecture.R
import app.request.RequestBuilder
import model.UserInfo
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class LoginSubmitRequest(private val activity: LoginActivity) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = { res: UserInfo? ->
            if (res != null) {
                ToastUtils.show(R.string.success)
                MainViewModel.viewModel.apply {
                    loginWithBean(res, 2)
                    refreshUserInfo(null)
                }
                // No result code is set here, unlike the ELogin and register handlers.
                activity.finish()
            }
        }
    }
}
