package app.adapter

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.model.MovieInfo
import app.net.repository.VideosByCastCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the movies of one cast member into the player's actor panel (owner.actorMoviesAdapter),
 * page by page as the list scrolls. Runs until the view model's scope ends or the next actor's
 * request replaces the panel's data. [completion] is the unused slot of the call form
 * `ActorMoviesRequest(id, owner, null)`.
 */
class ActorMoviesRequest(
    private val cast: String,
    private val owner: MovieDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { CastMoviesSource(cast) }
            .flow
            .cachedIn(owner.viewModelScope)
            .collectLatest { owner.actorMoviesAdapter.submitData(it) }
    }

    /** The server's pages (1, 2, ...) of the cast member's movies; an empty page ends the list. */
    private class CastMoviesSource(private val cast: String) : PagingSource<Int, MovieInfo>() {
        override fun getRefreshKey(state: PagingState<Int, MovieInfo>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieInfo> {
            val page = params.key ?: 1
            val response = VideosByCastCoroutine(cast)(page, params.loadSize)
            if (!response.isSuccess) {
                return LoadResult.Error(response.error ?: IllegalStateException(response.msg ?: "code ${response.code}"))
            }
            val movies = response.data.orEmpty()
            return LoadResult.Page(
                data = movies,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (movies.size < params.loadSize) null else page + 1,
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
