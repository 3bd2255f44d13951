/*
 * Shows or hides the bottom navigation's live item, and does nothing when the navigation binding
 * or that item is missing.
 */
package app.feed

import app.ui.MainActivity
import com.b.R

internal class LiveMenuToggle(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        val current = activity.navigationBinding?.bottomNavigation
        val parent = current?.menu
        val secondary = parent?.findItem(R.id.live)
        secondary?.isVisible = show
    }
}
