/*
 * Feeds paged cast-search results for the keyword into the detail view model's actor adapter. Each
 * page comes from a new VideosByCastCoroutine, the flow is cached in the view model's scope, and
 * run suspends while it collects.
 */
package app.adapter

import app.net.repository.ApiPagingSource
import app.net.repository.VideosByCastCoroutine
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class ActorAllListJob(
    private val keyword: String,
    private val owner: MovieDetailViewModel,
) {

    suspend fun run() {
        val flow = ApiPagingSource.pages { page, size -> VideosByCastCoroutine(keyword)(page, size) }
        flow.cachedIn(owner.viewModelScope).collect { state ->
            owner.actorPagingAdapter.submitData(state)
        }
    }
}
