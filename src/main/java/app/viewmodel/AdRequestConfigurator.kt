/*
 * Hooks AdConfigHandler onto a request builder as its success handler, bound to this view model.
 */
package app.viewmodel

import app.request.RequestBuilder

class AdRequestConfigurator(private val viewModel: MainViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.onSuccess = AdConfigHandler(viewModel)
    }
}
