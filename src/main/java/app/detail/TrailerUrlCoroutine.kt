/*
 * Looks up trailer play info for an item and takes the URL of the second play entry. On the main
 * thread it then either opens the trailer screen with that URL and the item title or shows a fail
 * toast, and it hides the loading indicator in both cases.
 */
package app.detail

import android.content.Intent
import androidx.core.content.ContextCompat
import app.feedback.TrailerActivity
import app.feedback.VideoDetailActivity
import app.model.AvatarItem
import app.ui3.ToastUtils
import com.apkfuns.logutils.LogUtils
import com.architecture.R
import com.king.video.android.imdb.QueryTrailerPlayInfo
import com.king.video.android.imdb.pojo.TrailerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrailerUrlCoroutine(private val item: AvatarItem, private val viewModel: VideoDetailActivity) {
	suspend fun getTrailerUrl() {
		var url: String? = null
		try {
			val map = QueryTrailerPlayInfo(item.id).data
			// A URL is found only when state is true, mapObj is a TrailerInfo and plays has an
			// entry at index 1.
			url = (map?.takeIf { it.state })?.mapObj?.let {
				it as? TrailerInfo
			}?.plays?.getOrNull(1)?.url
		} catch (e: Throwable) {
			// Any failure in the lookup is logged and leaves url null, which leads to the fail
			// toast.
			LogUtils.w(e)
		}
		withContext(Dispatchers.Main) {
			if (url.isNullOrEmpty()) {
				ToastUtils.show(R.string.fail)
			} else {
				val intent = Intent(viewModel, TrailerActivity::class.java)
				intent.putExtra("url", url)
				intent.putExtra("title", item.title)
				ContextCompat.startActivity(viewModel, intent, null)
			}
			viewModel.hideLoading()
		}
	}
}
