/*
 * Fixes a topic id; each call fetches one page of its videos.
 */
package app.net.repository

/** 专题视频列表（分页） */
class FlowTopicVideosCoroutine(private val topicId: Int) {
    suspend operator fun invoke(page: Int, size: Int) =
        AppServices.repository.getFlowTopicVideos(topicId, page, size)
}
