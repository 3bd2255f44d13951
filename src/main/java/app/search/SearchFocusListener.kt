package app.search

import android.view.View
import app.list.SearchActivity
import app.util.LiveDataUtils

/**
 * Face B's search box: taking the focus goes back to the panel of history, hot words and
 * previews (state 0), so the keyword can be edited; the results stay until the next search.
 */
class SearchFocusListener(private val activity: SearchActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            LiveDataUtils.postValue(activity.viewModel.loadingState, 0)
        }
    }
}
