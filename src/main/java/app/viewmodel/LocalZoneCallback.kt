package app.viewmodel

import app.request.RequestBuilder

/** LocalZoneRequest's handlers: the list goes to the view model as MainViewModel.loadCountries does. */
class LocalZoneCallback(private val viewModel: MainViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = ListUpdateObserver(viewModel)
        it.onError = LoadErrorHandler(viewModel)
    }
}
