/*
 * Sets a request builder's success handler to QueryMovieDataLambda for the given view model.
 */
package app.adapter

import app.request.RequestBuilder

class RequestOnIoBuilder(
    private val viewModel: MovieDetailViewModel,
) : Function1<RequestBuilder, Unit> {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = QueryMovieDataLambda(viewModel)
    }
}
