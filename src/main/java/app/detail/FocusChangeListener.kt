/*
 * Mirrors the search input's focus into the view model's isLoading value, which is true while the
 * input is focused.
 */
package app.detail

import android.view.View
import app.feedback.SearchActivity

class FocusChangeListener(private val fragment: SearchActivity) : View.OnFocusChangeListener {
	override fun onFocusChange(v: View, hasFocus: Boolean) {
		fragment.viewModel.isLoading.value = hasFocus
	}
}
