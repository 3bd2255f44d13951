package app.callbacks

import app.filter.SubjectActivity
import app.net.repository.AppServices

/**
 * Asks whether the subject screen's topic can be had: its first video (the server has no call
 * for a topic's own details). [cause] is unused.
 */
class DetailLoader(val activity: SubjectActivity, val cause: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AppServices.repository.getFlowTopicVideos(activity.topicId, 1, 1)
}
