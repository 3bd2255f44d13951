package playback

import app.adapter.MovieDetailViewModel
import app.model.bean.EpisodeBean
import app.net.repository.AppServices
import app.net.repository.MovieCcContinuation
import bean.VideoSource
import com.apkfuns.logutils.LogUtils

/** Asks the server for the subtitles of one episode. */
suspend fun AppServices.getCcData(request: MovieCcContinuation) = request()

/**
 * The subtitles of the episode about to play arrived: they become the pending subtitle choices
 * (language as quality, file as url), then the play source lookup starts.
 */
class CcDataSuccessHandler(private val model: MovieDetailViewModel) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        model.pendingItems.clear()
        (data as? List<*>)?.filterIsInstance<VideoSource>()?.forEach {
            model.pendingItems.add(EpisodeBean(url = it.url, quality = it.qName, source = "app"))
        }
        ServerNewPath.fillPlayInfo(model)
    }
}

/** No subtitles could be had: the episode plays without them. */
class CcDataErrorHandler(private val model: MovieDetailViewModel) : (Int, Throwable?, String?) -> Unit {
    override fun invoke(code: Int, error: Throwable?, message: String?) {
        LogUtils.d("cc data failed: $code $message")
        model.pendingItems.clear()
        ServerNewPath.fillPlayInfo(model)
    }
}
