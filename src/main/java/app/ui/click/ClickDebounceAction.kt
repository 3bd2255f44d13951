package app.ui.click

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.TypedBindingListAdapter

/**
 * A click action that ignores a click coming within 500 ms of the one before. kind picks the
 * action and the types of first and second:
 * 0: the full-screen button of a player (first the activity, second the player) turns the screen
 *    to landscape, or back to portrait when it is in landscape.
 * 4: a list row was tapped (first the [TypedBindingListAdapter], second the row's holder): the
 *    adapter's current item click listener gets the row's item (null once the row is gone) and the
 *    position read at click time.
 * Kind 3 (a check-in reward row) belongs to the check-in screen and is not handled here yet.
 */
class ClickDebounceAction(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener, (View) -> Unit {
    private var lastClick = 0L

    override fun onClick(v: View) = invoke(v)

    override fun invoke(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 500) return
        lastClick = now
        when (kind) {
            0 -> {
                val activity = first as Activity
                val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                activity.requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            4 -> {
                val adapter = first as TypedBindingListAdapter<*, *>
                val holder = second as BindingViewHolder
                val position = holder.bindingAdapterPosition
                @Suppress("UNCHECKED_CAST")
                val listener = adapter.getItemClickListener() as Function3<View, Any?, Int, Unit>?
                listener?.invoke(view, adapter.getItemSafe(position), position)
            }
        }
    }
}
