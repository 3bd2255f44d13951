package app.viewmodel

import app.request.RequestBuilder

/** AdShellRequest's handler: AdConfigHandler applies the ad switches. */
class AdShellCallback(private val viewModel: MainViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = AdConfigHandler(viewModel)
    }
}
