package app.adapter

import app.net.repository.AppServices
import app.net.repository.VideosByCastCoroutine
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class ActorAllListJob(
    private val keyword: String,
    private val owner: MovieDetailViewModel,
) {

    suspend fun run() {
        // cachedIn keeps the paging cache in the view model's scope; collect suspends until the
        // flow ends or is cancelled.
        val flow = AppServices.instance.fetchActors(VideosByCastCoroutine(keyword = keyword))
        flow.cachedIn(owner.viewModelScope).collect { state ->
            owner.actorPagingAdapter.submitData(state)
        }
    }
}
