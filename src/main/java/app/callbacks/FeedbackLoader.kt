package app.callbacks

import app.filter.SubjectActivity
import app.net.repository.ApiPagingSource
import app.net.repository.FlowTopicVideosCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Pages the subject screen's topic videos into its list, for as long as the screen's scope lives.
 * [cause] is unused.
 */
class FeedbackLoader(val activity: SubjectActivity, val cause: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = FlowTopicVideosCoroutine(activity.topicId)
        ApiPagingSource.pages { page, size -> request(page, size) }.collectLatest {
            activity.pagingAdapter.submitData(it)
        }
    }
}
