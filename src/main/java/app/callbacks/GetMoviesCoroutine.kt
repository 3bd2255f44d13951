package app.callbacks

import app.model.Actor
import app.filter.PreviewActorActivity
import androidx.lifecycle.lifecycleScope
import app.net.ApiClient
import app.net.repository.AppServices
import app.net.repository.VideosByCastCoroutine
import app.paging.FlowLifecycleCollector
import app.paging.MoviesState
import kotlinx.coroutines.flow.Flow

suspend fun getMovies(actor: Actor, screen: PreviewActorActivity) {
    @Suppress("UNCHECKED_CAST")
    val movies = ApiClient.request(AppServices, 0, null, VideosByCastCoroutine(actor.id, null), 31) as Flow<MoviesState>
    // The flow is collected in the screen's lifecycleScope. The call suspends until collection
    // ends, and each state is passed to MoviesCollector.
    FlowLifecycleCollector.cache(movies, screen.lifecycleScope).collect(MoviesCollector(screen))
}
