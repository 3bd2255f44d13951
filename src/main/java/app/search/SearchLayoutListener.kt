package app.search

import android.view.ViewTreeObserver
import app.list.SearchActivity
import app.util.LiveDataUtils
import app.util.ScreenUtils

/**
 * Face B's search history list: after each layout, the expand row is shown only when the rows
 * need more than the collapsed list's 64dp.
 */
class SearchLayoutListener(private val activity: SearchActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val list = activity.binding?.filterPanel?.recyclerMain ?: return
        LiveDataUtils.setValue(activity.viewModel.isMoreVisible, list.computeVerticalScrollRange() > ScreenUtils.dpToPx(64))
    }
}
