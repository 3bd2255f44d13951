/*
 * Sets up a RequestBuilder so that its start and error hooks report to the given CheckInViewModel.
 */
package app.adapter

import app.request.RequestBuilder

class RequestLaunchLambda(
    private val viewModel: CheckInViewModel,
) : Function1<RequestBuilder, Unit> {

    override fun invoke(builder: RequestBuilder) {
        builder.onStart = CheckInStart(viewModel)
        builder.onError = CheckInError(viewModel)
    }
}
