/*
 * Failure path of ConfigRequestLauncher's request: marks reminderRequest as Error(3, null) and
 * reports false to the shared callback, ignoring the error details.
 */
package app.viewmodel

import app.request.ConfigState

internal class PurchaseFailureHandler(
    private val viewModel: MainViewModel,
    private val onFailure: ((Boolean) -> Unit)?,
) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        viewModel.reminderRequest = ConfigState.Error(3, null)
        onFailure?.invoke(false)
    }
}
