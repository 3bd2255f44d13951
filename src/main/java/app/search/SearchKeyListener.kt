package app.search

import android.view.KeyEvent
import android.view.View
import app.list.SearchActivity

/**
 * Face B's search box: Enter (on release) searches the typed keyword; a blank one searches
 * nothing. The key is never consumed.
 */
class SearchKeyListener(private val activity: SearchActivity) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val keyword = activity.viewModel.searchKeyword.value
            if (!keyword.isNullOrBlank()) {
                activity.performSearch(keyword)
            }
        }
        return false
    }
}
