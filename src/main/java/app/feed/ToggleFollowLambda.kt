/*
 * This success callback ignores its value, flips followStatus between 1 and 0, and redraws the
 * item at position.
 */
package app.feed

import app.model.MovieInfo
import kotlin.jvm.internal.Lambda

internal class ToggleFollowLambda(
    private val bean: MovieInfo,
    private val presenter: FeedPresenter,
    private val position: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {

        bean.followStatus = when (bean.followStatus) {
            // Any status other than 1, including 0, becomes 1.
            1 -> 0
            else -> 1
        }

        presenter.holder.notifyItemChanged(position)

    }
}
