/*
 * Builds a paged flow of an actor's videos, caches it in the activity's lifecycle scope, and hands
 * every PagingData to MoviesCollector, suspending while collection runs.
 */
package app.callbacks

import app.model.Actor
import app.filter.PreviewActorActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.cachedIn
import app.net.repository.ApiPagingSource
import app.net.repository.VideosByCastCoroutine

suspend fun getMovies(actor: Actor, screen: PreviewActorActivity) {
    val movies = ApiPagingSource.pages { page, size -> VideosByCastCoroutine(actor.id)(page, size) }
    movies.cachedIn(screen.lifecycleScope).collect(MoviesCollector(screen))
}
