/*
 * Coroutine body that passes an episode selection and the player's view model to
 * ServerNewPath.refreshEpisodeSelection.
 */
package app.callbacks

import app.adapter.MovieDetailViewModel
import app.filter.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import playback.ServerNewPath

class IntegerEventCoroutine(val owner: PlayerActivity, val selection: Int?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         // A null selection throws here, because it is forced non-null.
         ServerNewPath.refreshEpisodeSelection(selection!!, owner.viewModel as MovieDetailViewModel)
    }
}
