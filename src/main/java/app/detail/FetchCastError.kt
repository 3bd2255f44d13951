package app.detail

import app.feedback.VideoDetailActivity
import app.model.Actor
import app.request.RequestBuilder

/**
 * Callbacks of the cast request: the answer replaces the page's cast list. A failure leaves the
 * list as it was (the page shows no cast row for an empty list).
 */
class FetchCastError(private val activity: VideoDetailActivity) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { cast: List<Actor>? -> activity.castLiveData.value = cast }
    }
}
