/*
 * Sets the registration success callback. A non-null UserInfo shows a toast, logs the user into
 * the shared MainViewModel with 1, and refreshes user info.
 */
package handlers

import app.account.RegisterActivity
import android.app.Activity
import com.architecture.R
import app.request.RequestBuilder
import model.UserInfo
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class RegisterSubmitRequest(private val activity: RegisterActivity) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = { res: UserInfo? ->
            if (res != null) {
                ToastUtils.show(R.string.success)
                MainViewModel.viewModel.apply {
                    loginWithBean(res, 1)
                    refreshUserInfo(null)
                }
                // RESULT_OK is set before finish so the calling screen receives it; null results
                // skip this entirely.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
