package app.ui.click

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.View

/**
 * A click action that ignores a click coming within 500 ms of the one before. kind picks the
 * action and the types of first and second:
 * 0: the full-screen button of a player (first the activity, second the player) turns the screen
 *    to landscape, or back to portrait when it is in landscape.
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
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.TypedBindingListAdapter
 * A debounced click handed out by several places; [kind] picks the action and [owner] and [target]
 * are the objects it works on.
 * Kind 4: a list row was tapped; owner is the [TypedBindingListAdapter], target the row's holder.
 * The adapter's current item click listener gets the row's item (null once the row is gone) and
 * the position read at click time.
 * Kinds 0 (the player's fullscreen button) and 3 (a check-in reward row) belong to their screens'
 * areas and are not handled here yet: such a click does nothing.
class ClickDebounceAction(val kind: Int, val owner: Any?, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
            4 -> {
                val adapter = owner as TypedBindingListAdapter<*, *>
                val holder = target as BindingViewHolder
                val position = holder.bindingAdapterPosition
                @Suppress("UNCHECKED_CAST")
                val listener = adapter.getItemClickListener() as Function3<View, Any?, Int, Unit>?
                listener?.invoke(view, adapter.getItemSafe(position), position)
            }
        }
    }
}
