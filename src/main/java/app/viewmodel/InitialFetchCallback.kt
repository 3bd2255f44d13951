package app.viewmodel

import app.request.RequestBuilder

/** InitialFetchRequest's handler: the recommendation goes to userInfoLiveData (RequestIoSetup). */
class InitialFetchCallback(private val viewModel: MainViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        RequestIoSetup(viewModel).invoke(it)
    }
}
