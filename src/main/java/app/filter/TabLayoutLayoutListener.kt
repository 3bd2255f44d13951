/*
 * Finishes setting up the player's tab layout after its first global layout pass. It registers the
 * tab listener, selects the start tab and then unregisters itself, so it runs once.
 */
package app.filter

import android.view.ViewTreeObserver
import app.adapter.MovieDetailViewModel

class TabLayoutLayoutListener(val owner: PlayerActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener is registered before select(), so selecting the start tab reaches it. If
        // startOffset has no tab, getTabAt returns null and nothing is selected.
        owner.binding?.tabLayout?.addOnTabSelectedListener(owner.tabListener)
        owner.binding?.tabLayout?.run {
            getTabAt((owner.viewModel as MovieDetailViewModel).startOffset)?.select()
        }
        owner.binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
