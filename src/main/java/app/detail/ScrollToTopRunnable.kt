/*
 * Smoothly scrolls the search result list back to its first item when run.
 */
package app.detail

import app.databinding.SearchListBinding

class ScrollToTopRunnable(private val binding: SearchListBinding) : Runnable {
	override fun run() {
		binding.resultList.smoothScrollToPosition(0)
	}
}
