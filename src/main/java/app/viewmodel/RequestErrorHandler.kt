/*
 * Error handler that sets the user-info request to ConfigState.Error(3, null) and passes false to
 * the optional callback; its arguments are ignored.
 */
package app.viewmodel

import app.request.ConfigState

class RequestErrorHandler(
    private val viewModel: MainViewModel,
    private val callback: ((Boolean) -> Unit)?
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, msg: String?) {
        viewModel.userInfoRequest = ConfigState.Error(3, null)
        callback?.invoke(false)
    }
}
