package app.feed

import app.ui.MainActivity
import com.b.R

/**
 * The red dot of the Mine tab (new reminders, an unread feedback reply): true shows it, false
 * hides an existing one. Nothing happens when the bottom navigation is absent.
 */
internal class RedDotToggle(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        val navigation = activity.navigationBinding?.bottomNavigation ?: return
        if (show) {
            navigation.getOrCreateBadge(R.id.mine).isVisible = true
        } else {
            navigation.getBadge(R.id.mine)?.isVisible = false
        }
    }
}
