/*
 * Logs a loaded list and publishes only its FeedItem entries to the activity. With scrollToTop
 * set, it also posts ScrollToTopRunnable to the result list 500 ms later.
 */
package app.feedback

import app.detail.ScrollToTopRunnable
import com.apkfuns.logutils.LogUtils

class ListLoadedCallback(private val viewModel: FeedbackActivity2, private val scrollToTop: Boolean) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        LogUtils.i(list)
        viewModel.itemsLiveData.setValue(list.filterIsInstance<app.model.FeedItem>())
        if (scrollToTop) {
            viewModel.binding?.apply {
                resultList.postDelayed(ScrollToTopRunnable(this), 500)
            }
        }
    }
}
