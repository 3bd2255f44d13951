/*
 * Collector that passes each emitted PagingData directly to the activity's moviesAdapter through
 * submitData.
 */
package app.callbacks

import app.filter.PreviewActorActivity
import androidx.paging.PagingData
import app.model.MovieInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 演员相关视频列表
 */
class MoviesCollector(val screen: PreviewActorActivity) : FlowCollector<PagingData<MovieInfo>> {
    override suspend fun emit(value: PagingData<MovieInfo>) {
        screen.moviesAdapter.submitData(value)
    }
}
