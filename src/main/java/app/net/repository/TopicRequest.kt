/*
 * Holds a topic id, page and size, and fetches that page when invoked.
 */
package app.net.repository

import app.model.MovieInfo
import com.architecture.net.entity.ApiResponse

/** One page of a topic's videos. */
class TopicRequest(
    private val topicId: Int,
    private val page: Int,
    private val size: Int,
) : suspend () -> ApiResponse<List<MovieInfo>> {
    /**
     * Page and size are forwarded unchecked, and failures come back in the response.
     */
    override suspend fun invoke() = AppServices.repository.getFlowTopicVideos(topicId, page, size)
}
