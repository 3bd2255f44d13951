/*
 * Error callback that marks the countries request as Error(3, null), ignoring the code, throwable
 * and message.
 */
package app.viewmodel

import app.request.ConfigState

class LoadErrorHandler(
    private val viewModel: MainViewModel,
) : (Int?, Throwable?, String) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, result: String) {
        viewModel.countriesRequest = ConfigState.Error(3, null)
    }
}
