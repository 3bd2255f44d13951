/*
 * A positive position calls loadChannelList(0); position 0 opens comments only when playerChoices
 * is null or empty. Negative positions do nothing, and a null position throws.
 */
package app.callbacks

import app.filter.PlayerActivity
import app.adapter.MovieDetailViewModel
import app.util.LiveDataUtils
import kotlin.jvm.internal.Lambda

class PositionChangeLambda(val model: PlayerActivity) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val position = p1!!
        val d = model
        if (position > 0) {
            (d.viewModel() as MovieDetailViewModel).loadChannelList(0)
        } else if (p1 > -1) {
            val value = (d.viewModel() as MovieDetailViewModel).playerChoices.value
            if (value == null || value.isEmpty()) {
                LiveDataUtils.setValue((d.viewModel() as MovieDetailViewModel).isCommentsOpen, true)
            }
        }
    }
}
