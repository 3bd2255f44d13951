package app.detail

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import app.dialog.VideoCcDialog
import app.ui.MainActivity
import com.b.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationBarView

/**
 * Stands for several small callbacks at once; [kind] picks which one an instance is.
 * - 5: the subtitle dialog's line list touch ([target] is VideoCcDialog): the progress loop stops
 *   while the user holds the list and starts again on release when the dialog follows the playback
 *   (loadingLiveData true).
 * - 6: face B's bottom navigation ([target] is app.ui.MainActivity): a picked item opens its tab.
 * - 8: AdContainer's native ad ([target] is face A's u4.AdManager): a loaded ad goes to the manager.
 */
class AdLoaderAction(val target: Any, val kind: Int) : NavigationBarView.OnItemSelectedListener,
    NativeAd.OnNativeAdLoadedListener, View.OnTouchListener {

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

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val dialog = target as VideoCcDialog
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dialog.handler.removeCallbacks(dialog.progressUpdater)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dialog.loadingLiveData.value == true) {
                dialog.handler.removeCallbacks(dialog.progressUpdater)
                dialog.handler.postDelayed(dialog.progressUpdater, 3000)
            }
        }
        return false
    }
}
