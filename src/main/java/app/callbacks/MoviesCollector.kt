package app.callbacks

import app.filter.PreviewActorActivity
import app.paging.MoviesState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 演员相关视频列表
 */
class MoviesCollector(val screen: PreviewActorActivity) : FlowCollector<MoviesState> {
    override suspend fun emit(value: MoviesState) {
        // Each emitted state is submitted to this screen's movie adapter.
        screen.moviesAdapter.submitData(value)
    }
}
