package app.dialog

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import com.architecture.R
import model.UserInfo

/**
 * The Google sign-in's server answer: the returned user is logged in as a Google login (state 5),
 * the user info refreshed and the dialog closed. A null answer changes nothing.
 */
class GoogleLoginSuccess(private val dialog: GoogleLoginDialog) : (UserInfo?) -> Unit {
    override fun invoke(res: UserInfo?) {
        if (res != null) {
            ToastUtils.show(R.string.success)
            MainViewModel.viewModel.apply {
                loginWithBean(res, 5)
                refreshUserInfo(null)
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}
