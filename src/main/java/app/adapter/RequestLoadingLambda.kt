/*
 * Configures a request so that its success handler is a LoadingToggleAction built from the owner
 * and the loading flag.
 */
package app.adapter

import app.request.RequestBuilder
import kotlin.jvm.functions.Function1

class RequestLoadingLambda(private val owner: MovieDetailViewModel, private val loading: Boolean) : Function1<RequestBuilder, Unit> {
    override fun invoke(rb: RequestBuilder) {
        rb.onSuccess = LoadingToggleAction(owner, loading)
    }
}
