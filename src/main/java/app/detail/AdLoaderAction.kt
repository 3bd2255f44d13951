package app.detail

import android.view.MenuItem
import app.ui.MainActivity
import com.b.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationBarView

/**
 * Stands for several small callbacks at once; [kind] picks which one an instance is.
 * - 6: face B's bottom navigation ([target] is app.ui.MainActivity): a picked item opens its tab.
 * - 8: AdContainer's native ad ([target] is face A's u4.AdManager): a loaded ad goes to the manager.
 * Kind 5 (VideoCcDialog's header touch listener) belongs to its screen's owner, who adds the
 * interface and the branch.
 */
class AdLoaderAction(val target: Any, val kind: Int) : NavigationBarView.OnItemSelectedListener,
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        (target as u4.AdManager).onContainerAdLoaded(ad)
    }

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
