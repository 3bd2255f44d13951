package app.callbacks

import app.filter.PlayerActivity

/**
 * Posted by PostLayoutLambda 200 ms after the play screen's episode list changes, once the rows
 * are laid out. Kind 0: the episode list (recyclerList) scrolls to the playing episode.
 */
class PostLayoutRunnable(val owner: PlayerActivity, val kind: Int) : Runnable {
    override fun run() {
        // A null binding skips the scroll.
        val list = owner.binding?.recyclerList ?: return
        val position = owner.viewModel.episodeIndexLive.value ?: 0
        if (position in 0 until (list.adapter?.itemCount ?: 0)) list.scrollToPosition(position)
    }
}
