/*
 * Reacts to an episode id by clearing the view model's selectedEpisode, then launching
 * IntegerEventCoroutine on the main dispatcher with that id.
 */
package app.callbacks

import app.adapter.MovieDetailViewModel
import app.util.CoroutineUtil
import app.filter.PlayerActivity
import kotlinx.coroutines.Dispatchers

class IntegerEventLambda(val owner: PlayerActivity) : Function1<Any?, Unit> {
    override fun invoke(id: Any?) {
        val selection = id as Int?
        (owner.viewModel as MovieDetailViewModel).selectedEpisode.value = null
        CoroutineUtil.launch(owner, Dispatchers.Main, IntegerEventCoroutine(owner, selection))
    }
}
