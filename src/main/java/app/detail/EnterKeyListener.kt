/*
 * Handles the Enter key in the search input by hiding the keyboard and then either closing the
 * screen with RESULT_OK, when the query matches the cached token, or running a search.
 */
package app.detail

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import app.feedback.SearchActivity
import app.databinding.AbstractSearchBinding
import app.ui3.TouchListeners
import app.viewmodel.MainViewModel

class EnterKeyListener(private val binding: AbstractSearchBinding, private val fragment: SearchActivity) : View.OnKeyListener {
	override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
		// Enter key released: hide the keyboard, then return the cached result or search
		if (keyCode == 66 && event.action == KeyEvent.ACTION_UP) {
			binding.searchInput.windowToken?.let {
				TouchListeners.hideKeyboard(it)
			}
			// The cached token is reused only after the first load, only when it is non-blank, and
			// only when it equals the current query; otherwise a new search runs.
			if (!MainViewModel.viewModel.isFirstLoad && MainViewModel.viewModel.cachedToken?.isNotBlank() == true && MainViewModel.viewModel.cachedToken == fragment.viewModel.query.value) {
				fragment.setResult(Activity.RESULT_OK)
				fragment.finish()
				return false
			}
			fragment.viewModel.search()
		}
		// Returning false leaves the key event unconsumed, so other handling still runs.
		return false
	}
}
