/*
 * On a failed load, marks userInfoRequest as Error(3, null) and reports false to onFailure if
 * given, ignoring the code, exception and message.
 */
package app.viewmodel

import app.request.ConfigState

internal class LoadFailureHandler(
    private val viewModel: MainViewModel,
    private val onFailure: ((Boolean) -> Unit)?,
) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        viewModel.userInfoRequest = ConfigState.Error(3, null)
        onFailure?.invoke(false)
    }
}
