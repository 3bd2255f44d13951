/*
 * Sets the request's success handler to a SubjectListCallback for the same view model.
 */
package app.adapter

import app.request.RequestBuilder

class LaunchRequestCallback(val viewModel: MovieDetailViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(request: RequestBuilder) {
        request.onSuccess = SubjectListCallback(viewModel)
    }
}
