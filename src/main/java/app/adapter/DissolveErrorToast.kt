/*
 * Shows a toast for a failed request, using the localized cannot-dissolve text when the code is 65
 * and otherwise the given message.
 */
package app.adapter

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

object DissolveErrorToast : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtils.show(
            1, when (code) {
                65 -> MainViewModel.viewModel.countriesState.value.family_toast_can_not_dissolve_not_expire
                else -> message
            }
        )
    }
}
