/*
 * Looks up a trailer's play URL and reports it on the main thread. A failed lookup can start a
 * fresh job on IO and counts the try in the view model's retryCount. Once a URL is found or the
 * retries stop, TrailerUrlCallbackJob gives the name and URL to the callback or shows a failure
 * toast, then hides loading.
 */
package app.adapter

import app.model.AvatarItem
import com.apkfuns.logutils.LogUtils
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import com.king.video.entity.DataMap
import com.architecture.R
import app.ui3.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrailerUrlJob(
    private val item: AvatarItem,
    private val retry: Boolean,
    private val viewModel: TrailerViewModel,
    private val callback: (String, String) -> Unit,
) {

    suspend fun run() {
        var url: String? = null
        try {
            val data: DataMap? = QueryTrailerPlayInfo(item.id).getData()
            val info = data?.takeIf { it.state }?.mapObj as? TrailerInfo
            // Takes the play entry at index 1, not the first; a list with fewer than two entries
            // gives null, which counts as a failure.
            url = info?.plays?.getOrNull(1)?.url
        } catch (e: Throwable) {
            LogUtils.w(e)
        }

        // Retry on IO while the retry counter is below the trailer list's last index
        if (url.isNullOrEmpty() && retry && viewModel.retryCount < (viewModel.trailers.value?.lastIndex ?: 0)) {
            viewModel.retryCount = viewModel.retryCount + 1
            viewModel.launch(Dispatchers.IO) {
                TrailerUrlJob(item, retry = true, viewModel, callback).run()
            }
            // Returning skips the callback here; only the last job in the retry chain reports.
            return
        }

        withContext(Dispatchers.Main) {
            TrailerUrlCallbackJob(url, callback, item, viewModel).run()
        }
    }

    private class TrailerUrlCallbackJob(
        private val url: String?,
        private val callback: (String, String) -> Unit,
        private val item: AvatarItem,
        private val viewModel: TrailerViewModel,
    ) {
        fun run() {
            if (url.isNullOrEmpty()) {
                ToastUtils.show(R.string.fail)
            } else {
                callback(item.name, url)
            }
            viewModel.hideLoading()
        }
    }
}
