/*
 * Runnable that finds the video player on the ViewPager2 page at one position and sets it up for
 * that item's URL. It first cancels any started preload task for the URL. It plays through the
 * cache proxy URL when PreloadManager reports the video preloaded, and through the raw URL
 * otherwise. Playback starts only while autoLoad is true, and pageIndex is then set to the
 * position.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preload.PreloadManager
import app.model.AvatarItem
import app.player.SampleVideoPlayer
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemCardBinding
import com.apkfuns.logutils.LogUtils

class PlayPositionRunnable(private val pager: ViewPager2, private val position: Int, private val fragment: ShortVideoFragment) : Runnable {

    override fun run() {
        // The page is reached through the RecyclerView that is ViewPager2's first child; each step
        // uses as? or ?., so an unbound page makes the run do nothing.
        val pagerCast = pager.getChildAt(0) as? RecyclerView
        val holder = pagerCast?.findViewHolderForAdapterPosition(position)
        val resolvedHolder = holder as? BindingViewHolder
        val binding = resolvedHolder?.binding as? ItemCardBinding
        val videoPlayer: SampleVideoPlayer? = binding?.progress
        if (videoPlayer != null) {
            val item = fragment.viewModel.trailers.value?.getOrNull(position) as AvatarItem?
            val videoUrl = item?.videoUrl
            val cache: PreloadManager = fragment.cacheProxy
            // For any position but 0 the task is also removed from the map; at position 0 it
            // stays, only flagged canceled.
            if (position != 0) {
                val toRemove = cache.tasks[videoUrl]
                toRemove?.let {
                    if (it.isStarted) it.isCanceled = true
                    LogUtils.d("删除预加载: %s", position)
                    cache.tasks.remove(videoUrl)
                }
            }
            val context = fragment.requireContext()
            val state = cache.tasks[videoUrl]
            state?.let { if (it.isStarted) it.isCanceled = true }
            val effectiveUrl = if (PreloadManager.isPreloaded(context, videoUrl)) {
                cache.cacheServer.getProxyUrl(videoUrl)
            } else videoUrl
            videoPlayer.setUp(effectiveUrl, true, "")
            LogUtils.d(fragment.viewModel.autoLoad)
            if (fragment.viewModel.autoLoad) videoPlayer.startPlayLogic()
            fragment.viewModel.pageIndex = position
        }
    }
}
