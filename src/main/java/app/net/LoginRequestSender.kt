package app.net

import app.settings.SetEmailScreen
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import com.architecture.R
import model.UserInfo

/**
 * The e-mail screen's success callback: a user returned by the server replaces the stored one
 * (state 0 only stores it, with no login events), then success is shown and the screen closes.
 */
class LoginRequestSender(private val screen: SetEmailScreen) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        if (res is UserInfo) {
            MainViewModel.viewModel.loginWithBean(res, 0)
        }
        ToastUtils.show(R.string.success)
        screen.finish()
    }
}
