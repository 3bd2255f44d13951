package app.detail

import android.view.MenuItem
import app.ui.MainActivity
import com.b.R
import com.google.android.material.navigation.NavigationBarView

/**
 * Stands for several small callbacks at once; [kind] picks which one an instance is.
 * - 6: face B's bottom navigation ([target] is app.ui.MainActivity): a picked item opens its tab.
 * Kinds 5 (VideoCcDialog's header touch listener) and 8 (AdContainer's native ad loaded
 * listener) belong to their screens' owners, who add the interface and the branch.
 */
class AdLoaderAction(val target: Any, val kind: Int) : NavigationBarView.OnItemSelectedListener {

    /** Tabs in the order MainActivity.selectTab numbers them; an unknown item opens Home. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        val index = when (item.itemId) {
            R.id.category -> 1
            R.id.live -> 2
            R.id.video -> 3
            R.id.mine -> 4
            else -> 0
        }
        activity.selectTab(index, false)
        return true
    }
}
