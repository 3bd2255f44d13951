/*
 * Feeds a pager of short videos. Each content row is bound to a GSY player, a cover image and a
 * click handler, while ad items get a layout of their own. Binding any row after the first queues
 * a background preload of its video URL in the shared PreloadManager, and detaching the row
 * cancels and drops that task. Every bind resets retryCount, which VideoPlayCallback reads and
 * raises to limit replays after playback errors.
 */
package app.ui.adapter3

import app.model.AvatarItem
import app.preload.PreloadManager
import app.preload.PreloadTask
import app.ui.adapter.BindingItemAdapter
import app.ui.adapter.BindingViewHolder
import app.home.HomeItemClickListener
import app.viewmodel.MainViewModel
import app.ui3.ImageLoaderHelper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import coil.load
import com.apkfuns.logutils.LogUtils
import com.b.R
import app.ui.binding.LayoutPagerItemBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoListAdapter(
    val activity: FragmentActivity,
) : BindingItemAdapter<AvatarItem>(AvatarItem.differCallback) {

    /**
     * Shared by all rows rather than kept per video: any bind sets it back to 0, which gives the
     * next failing row a fresh retry budget.
     */
    var retryCount = 0

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: AvatarItem?, position: Int) {
        // Cast with as?, so a holder whose binding is another class, such as one made from the ad
        // layout, skips the whole body.
        val b = holder.binding as? LayoutPagerItemBinding
        item?.apply {
            b?.run {
                // The first row is never preloaded. For other rows, a URL that is already
                // preloaded is skipped, and a new task replaces any entry under the same URL in
                // pm.tasks.
                if (position != 0) {
                    val ctx = activity
                    val pm = PreloadManager.getInstance(ctx)
                    val videoUrl = this@apply.videoUrl
                    if (!PreloadManager.isPreloaded(ctx, videoUrl)) {
                        val task = PreloadTask()
                        task.url = videoUrl
                        task.position = position
                        task.cacheServer = pm.cacheServer
                        LogUtils.d("addPreloadTask: %s", position)
                        pm.tasks[videoUrl] = task
                        if (pm.preloadEnabled) {
                            LogUtils.d("\u5f00\u59cb\u9884\u52a0\u8f7d")
                            // isStarted keeps a task from being submitted twice, and
                            // onViewDetachedFromWindow checks it before setting isCanceled.
                            if (!task.isStarted) {
                                task.isStarted = true
                                pm.executor.submit(task)
                            }
                        }
                    }
                }

                this@VideoListAdapter.retryCount = 0

                container.setOnClickListener(
                    HomeItemClickListener(
                        3,
                        this@apply, this@VideoListAdapter
                    )
                )

                subtitle.text = this@apply.title
                title.text = MainViewModel.viewModel.countriesState.value.video_play

                ImageLoaderHelper.load(
                    ivPlay,
                    coverUrl,
                    null,
                    com.fenvatra.R.drawable.img_default_short_video,
                    true
                )

                // The player options are rebuilt on every bind. The callback gets the item, the
                // adapter and this binding so it can restart this same view after errors.
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setVideoTitle("")
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag("RecyclerView2List")
                    .setLooping(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(VideoPlayCallback(this@apply, this@VideoListAdapter, this@run))
                    .build(progress)

                progress.let {
                    val url: String = coverUrl
                    // If coverImage is null, no cover is loaded; a pending or failed load shows
                    // the default topic cover.
                    it.coverImage?.also { cover ->
                        cover.load(url, ImageLoaderHelper.imageLoader) {
                            error(com.fenvatra.R.drawable.img_default_topic_cover)
                            placeholder(com.fenvatra.R.drawable.img_default_topic_cover)
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ad items get type 1 and everything else type 0, including a position past the end of
        // currentList.
        var ret = 0
        currentList.getOrNull(position)?.also {
            if (it.isAd) ret = 1
        }
        return ret
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return createViewHolder(
            parent, if (viewType == 1) {
                R.layout.item_short_video_ad
            } else {
                R.layout.layout_pager_item
            }, viewType == 0
        )
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val videoUrl = currentList.getOrNull(holder.layoutPosition)?.videoUrl?.takeIf { it.isNotBlank() }
        PreloadManager.getInstance(holder.itemView.context).run {
            val pos = holder.layoutPosition
            // The task is removed even if it never started; only a started task gets isCanceled
            // set.
            tasks[videoUrl]?.also {
                if (it.isStarted) {
                    it.isCanceled = true
                }
                LogUtils.d("\u5220\u9664\u9884\u52a0\u8f7d: %s", pos)
                tasks.remove(videoUrl)
            }
        }
    }
}
