package app.viewmodel

import e5.RequestState.FailedRequest

class LoadErrorHandler(
    private val viewModel: MainViewModel,
) : (Int?, Throwable?, String) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, result: String) {
        // Only marks the countries request as failed; no retry starts here.
        viewModel.countriesRequest = FailedRequest()
    }
}
