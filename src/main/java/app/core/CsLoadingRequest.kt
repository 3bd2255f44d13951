/*
 * Configures a request so that success refreshes user info, then toasts success and closes the
 * email screen, while errors toast the message.
 */
package app.core

import app.settings.SetEmailScreen
import com.architecture.R
import app.request.RequestBuilder
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils

class CsLoadingRequest(
    private val owner: SetEmailScreen,
) : (RequestBuilder) -> Unit {

    override fun invoke(
        block: RequestBuilder,
    ) {
        block.onSuccess = {
            MainViewModel.viewModel.refreshUserInfo {
                // The toast and finish run only when refreshUserInfo invokes this callback.
                ToastUtils.show(R.string.success)
                owner.finish()
            }
        }
        block.onError(ErrorToastHandler)
    }
}
