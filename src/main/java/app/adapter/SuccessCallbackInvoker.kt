/*
 * Success callback that shows the localized success toast, then runs the optional follow-up
 * callback when one was supplied.
 */
package app.adapter

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class SuccessCallbackInvoker(private val callback: (() -> Unit)?) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_success)
        callback?.invoke()
    }
}
