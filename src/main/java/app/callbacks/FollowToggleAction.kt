/*
 * Flips a movie's local followed flag, republishes the movie to the detail LiveData, and stores
 * the new value as the activity's result extra.
 */
package app.callbacks

import app.adapter.TrailerViewModel
import app.model.MovieInfo
import app.filter.PreviewDetailActivity
import android.content.Intent

class FollowToggleAction(
    val item: MovieInfo,
    val host: PreviewDetailActivity
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val current = item.followed
        // A null flag or any value but 1 becomes 1, and 1 becomes 0.
        val checked = current == null || current != 1
        item.followed = if (checked) 1 else 0
        (host.viewModel as TrailerViewModel).detail.setValue(item)
        val intent = host.resultIntent
        intent.putExtra("isFollow", item.followed)
        // -1 is Activity.RESULT_OK.
        host.setResult(-1, intent)
    }
}
