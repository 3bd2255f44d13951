package app.viewmodel

import app.request.RequestBuilder

/** ConfigurationRequest's handlers: ConfigApplier stores the keys, with no one waiting on the result. */
object ConfigurationCallback : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        ConfigRequestLauncher(MainViewModel.viewModel, null).invoke(it)
    }
}
