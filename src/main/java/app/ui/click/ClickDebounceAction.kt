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
            }
        }
    }
}
