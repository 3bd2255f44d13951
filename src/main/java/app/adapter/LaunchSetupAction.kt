/*
 * Configures a request so that, on success, SubscribeStateUpdater posts the given flag to the
 * owner's camSubscribed state.
 */
package app.adapter

import app.request.RequestBuilder

class LaunchSetupAction(private val owner: MovieDetailViewModel, private val flag: Boolean) : Function1<RequestBuilder, Unit> {
    override fun invoke(requestBuilder: RequestBuilder) {
        requestBuilder.onSuccess = SubscribeStateUpdater(owner, flag)
    }
}
