package app.detail

import app.feedback.VideoDetailActivity
import app.model.MovieInfo
import app.request.RequestBuilder
import app.ui3.ToastUtils

/**
 * Callbacks of the detail request: the answer becomes the page's detail, a failure is toasted with
 * the server's message, and the loading state ends either way.
 */
class FetchDetailError(private val activity: VideoDetailActivity) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = { detail: MovieInfo? -> activity.detailLiveData.value = detail }
        builder.onError = { _: Int?, _: Throwable?, message: String? -> ToastUtils.show(message) }
        builder.onComplete = { activity.loadingLiveData.value = false }
    }
}
