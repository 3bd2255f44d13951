/*
 * Wires a config request so success goes to ConfigApplier and failure to PurchaseFailureHandler,
 * both reporting to the same onFinished.
 */
package app.viewmodel

import app.request.RequestBuilder

internal class ConfigRequestLauncher(
    private val viewModel: MainViewModel,
    private val onFinished: ((Boolean) -> Unit)?,
) : Function1<RequestBuilder, Unit> {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = ConfigApplier(viewModel, onFinished)
        it.onError = PurchaseFailureHandler(viewModel, onFinished)
    }
}
