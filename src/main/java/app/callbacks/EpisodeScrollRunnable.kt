package app.callbacks

import app.dialog.VideoFunDialog
import app.ui.binding.SearchResultBinding

/**
 * The player's episode panel (was SwitchRunnable2 kind 7): jumps the list to the playing
 * episode's position. VideoFunDialog posts it 200 ms after showing the episodes.
 */
class EpisodeScrollRunnable(val dialog: VideoFunDialog, val position: Int) : Runnable {
    override fun run() {
        // A null binding or list skips the scroll.
        val fView = dialog.binding as SearchResultBinding?
        fView?.resultList?.scrollToPosition(position)
    }
}
