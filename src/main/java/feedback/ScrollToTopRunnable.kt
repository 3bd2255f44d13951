/*
 * Smoothly scrolls the binding's picture list back to its first position.
 */
package feedback

import app.ui.binding.FeedbackBindingBase

class ScrollToTopRunnable(private val binding: FeedbackBindingBase) : Runnable {
	override fun run() {
		binding.pictureList.smoothScrollToPosition(0)
	}
}
