package app.callbacks

import app.dialog.VideoFunDialog
import app.ui.binding.SearchResultBinding

/**
 * A posted scroll; kind picks the target. Kind 7: the player's side panel scrolls its list to the
 * view model's choiceIndex (the selected server).
 */
class ScrollRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val dialog = target as VideoFunDialog
        val list = (dialog.binding as SearchResultBinding?)?.resultList ?: return
        list.smoothScrollToPosition(dialog.viewModel.choiceIndex)
    }
}
