/*
 * Runs a paged movie search for the current query and feeds the pages into a MovieAdapter,
 * cancelling the previous search's coroutine each time a new one starts.
 */
package app.feedback2

import app.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.net.repository.AppServices
import app.ui.adapter2.MovieAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class SearchViewModel: BaseViewModel(){

    @JvmField
    val query = MutableLiveData<String>()
    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)
    val results = MutableLiveData<Boolean>()
    val repository = MovieAdapter()
    private var searchJob: Job? = null

    fun search(){
        val q = query.value
        if (q.isNullOrBlank()) {
            return
        }

        results.value = null

        launch {
            val ctx = currentCoroutineContext()
            // The cancel must come before this job is recorded, or the new search would cancel
            // itself.
            searchJob?.cancel()
            searchJob = ctx[Job]
            val flow = AppServices.instance.searchMovies(keyword = q)
            // The paging cache lives in this coroutine's scope, so cancelling the search drops it.
            // collectLatest abandons an unfinished submitData when newer data arrives.
            flow.cachedIn(CoroutineScope(ctx))
                .collectLatest { r ->

                    repository.submitData(r)
                }
        }

    }

    /** The result adapter under the name the search layout reads; the same object as [repository]. */
    @JvmField
    val adapter: MovieAdapter = repository
}
