/*
 * Request builder block that installs ItemIdHandler for this view model as the success callback.
 */
package app.viewmodel

import app.request.RequestBuilder

class RequestIoSetup(
    private val viewModel: MainViewModel,
) : (RequestBuilder) -> Unit {
    override fun invoke(init: RequestBuilder) {
        init.onSuccess = ItemIdHandler(viewModel)
    }
}
