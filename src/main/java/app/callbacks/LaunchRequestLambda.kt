/*
 * Sets up a RequestBuilder so that its onSuccess callback is a FollowToggleAction for the given
 * movie and preview activity.
 */
package app.callbacks

import app.model.MovieInfo
import app.filter.PreviewDetailActivity
import app.request.RequestBuilder

class LaunchRequestLambda(
    val item: MovieInfo,
    val host: PreviewDetailActivity
) : Function1<RequestBuilder, Unit> {

    override fun invoke(context: RequestBuilder) {
        val cb = FollowToggleAction(item, host)
        context.onSuccess = cb
    }
}
