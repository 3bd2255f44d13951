package app.callbacks

import app.filter.SubjectActivity
import app.request.RequestBuilder
import model.DetailState

/**
 * The subject screen's detail request: loading shows while it runs; an answer (even an empty
 * topic) fills detailLiveData, and a failure leaves it null, so the next start asks again.
 */
class DetailHandler(val activity: SubjectActivity) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onStart = { activity.loadingState.value = true }
        builder.onSuccess = { _: Any? -> activity.detailLiveData.value = DetailState() }
        builder.onComplete = { if (activity.detailLiveData.value == null) activity.loadingState.value = false }
    }
}
