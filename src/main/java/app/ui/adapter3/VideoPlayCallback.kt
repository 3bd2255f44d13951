/*
 * Handles player events for one short-video row. It logs and reports the start and success of
 * preparation to EventTracker, and on error it clears the cached copy and replays. Replays draw on
 * the adapter-wide retryCount, which VideoListAdapter resets on every bind, so each row's retries
 * share one budget.
 */
package app.ui.adapter3

import app.model.ads.MainApplication
import app.model.AvatarItem
import app.preload.PreloadManager
import app.util.CacheUtils
import app.util.FileNameGenerator
import app.viewmodel.EventTracker
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as m_2
import com.apkfuns.logutils.LogUtils
import app.ui.binding.LayoutPagerItemBinding
import java.io.File

class VideoPlayCallback(
    private val video: AvatarItem,
    private val adapter: VideoListAdapter,
    private val binding: LayoutPagerItemBinding,
) : m_2() {

    override fun h(vararg args: Any?) {
        LogUtils.d("onStartPrepared")
        EventTracker.instance.trackPlayShort(video.trackName, "start", video.id, video.title)
    }

    override fun i(url: String, vararg args: Any?) {
        LogUtils.d("onPrepared")
        EventTracker.instance.trackPlayShort(video.trackName, "success", video.id, video.title)
    }

    override fun d(url: String?, vararg args: Any?) {
        // Counts 0 and 1 allow a retry, so after a fresh bind the first two errors replay and the
        // third reports "fail".
        if (adapter.retryCount <= 1) {
            val ctx = MainApplication.instance
            val pm = PreloadManager.getInstance(ctx)
            val name = FileNameGenerator().generate(url)
            val sep = File.separator
            // Both the finished cache file and its .download partial are deleted, so the replay
            // fetches the video again instead of reusing what was cached.
            val cachedFile = File("${CacheUtils.getDir(ctx.applicationContext).absolutePath}${sep}$name")
            if (cachedFile.exists()) {
                cachedFile.delete()
            }
            val tempFile = File("${CacheUtils.getDir(ctx.applicationContext).absolutePath}${sep}$name.download")
            if (tempFile.exists()) {
                tempFile.delete()
            }
            binding.progress.setUp(video.videoUrl, true, "")
            binding.progress.startPlayLogic()
            adapter.retryCount++
        } else {
            EventTracker.instance.trackPlayShort(video.trackName, "fail", video.id, video.title)
        }
    }

    override fun t(url: String, vararg args: Any?) {
        // Expects args[0] to be a String; empty args or a value of another type throws.
        binding.progress.currentPlayer.titleTextView.text = args[0] as String
    }
}
