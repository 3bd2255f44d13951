/*
 * Shows a dialog listing a MovieDetailViewModel's channels, with a headerBar time bar filled from
 * its history items. Binding marks the selected channel index, scrolls the list to it, rebuilds
 * headerBar from the sorted history items, and installs selection and touch listeners. Picking an
 * item clears isLiked, asks the view model to switch source on the PlayerActivity's fabMenu, then
 * dismisses. progressUpdater and syncProgress both send lastPosition plus the video's current
 * position to headerBar. progressUpdater reposts itself every 300 ms until onDismiss removes it
 * and clears videoView.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.adapter.MovieDetailViewModel
import app.detail.AdLoaderAction
import app.detail.CallbackDispatcher
import app.filter.EpisodeView
import app.filter.PlayerActivity
import app.tasks.DispatchTask
import app.ui.adapter3.DialogVideoAdapter
import app.ui.binding.ListScreenBinding4
import app.viewmodel.MainViewModel
import app.dialog.BaseDialog
import com.b.R
import app.base.BindingConfig
import java.util.Collections
import metrics.Density
import app.model.bean.EpisodeBean
import app.util.ScreenUtils
import app.tasks.Analytics

/**
 * 视频频道选择框
 */
class VideoCcDialog(width: Int = 0, @JvmField val viewModel: MovieDetailViewModel? = null) : BaseDialog<ListScreenBinding4>(R.layout.dialog_video_cc, -1, ScreenUtils.dpToPx((width / Density.value).toInt()), 0, 0, 80, true, 0.5f) {
    /**
     * Read by progressUpdater and syncProgress; when it is null, the playback position counts as
     * 0. Cleared on dismiss.
     */
    var videoView: EpisodeView? = null

    /**
     * Built on first access by ObjectFactory; bindContent casts the value to non-null, so the
     * factory must return an adapter.
     */
    @JvmField
    val adapterLazy: Lazy<DialogVideoAdapter?> = lazy(ObjectFactory)
    @JvmField val loadingLiveData = MutableLiveData<Boolean>(false)

    /**
     * Uses only the clicked position. hostActivity is cast to PlayerActivity, so the dialog must
     * be hosted by one. With no binding or fabMenu, the source is not switched, but the dialog
     * still dismisses.
     */
    @SuppressLint("NotifyDataSetChanged")
    val checkedListener: (View, EpisodeBean?, Int) -> Unit = { _, _, intValue ->
        val vm = viewModel
        if (vm != null) vm.isLiked.setValue(false)
        val episodeView = (hostActivity as PlayerActivity).binding?.fabMenu
        if (episodeView != null) viewModel?.selectSource(episodeView, intValue)
        dismiss()

        Unit
    }

    // 每 300ms 刷新一次当前播放位置
    @JvmField val progressUpdater = object : ProgressUpdater {
        // lastPosition is forced non-null, so a view model is required. For example, lastPosition
        // 60000 plus a current position of 1500 sends 61500 to the bar.
        override fun run() {
            val view = videoView
            val position = if (view != null) view.currentPositionWhenPlaying else 0L
            val currentBinding = binding
            if (currentBinding != null) {
                val headerBar = currentBinding.headerBar
                if (headerBar != null) {
                    val total = viewModel?.lastPosition!! + position
                    val task = DispatchTask(headerBar, total, 0)
                    // Runs inline on the main thread, otherwise posts to the bar's queue.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.run()
                    } else {
                        headerBar.post(task)
                    }
                }
            }
            handler.postDelayed(this, 300L)
        }
    }

    /**
     * Bound to the main looper, so each repost of progressUpdater runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    val touchListener = AdLoaderAction(this, 5)

    /**
     * Stops the 300 ms loop and drops the player view before the base dismissal, so no update
     * targets a closed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        videoView = null
        handler.removeCallbacks(progressUpdater)
        super.onDismiss(dialog)
    }

    /**
     * Exposes the dialog, the detail view model and the shared MainViewModel to the layout.
     */
    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        config.add(44, viewModel)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun bindContent(savedInstanceState: Bundle?) {
        var list: List<Analytics>? = null
        val vm = viewModel
        if (vm != null) {
            val collected = vm.isCollected
            if (collected != null) {
                val historyItems = vm.historyItems
                // isCollected mirrors whether any history items exist.
                collected.setValue(!historyItems.isNullOrEmpty())
            }
        }
        (adapterLazy.value as DialogVideoAdapter).itemClickListener = checkedListener
        if (vm != null) {
            val channelList = vm.channelList
            if (channelList != null) {
                val channels = channelList.value as List<EpisodeBean?>?
                if (channels != null) {
                    // If several items are selected, choiceIndex ends at the last one. If none are,
                    // it keeps its previous value.
                    channels.forEachIndexed { index, item ->
                        if ((item as EpisodeBean).selected) {
                            vm.choiceIndex = index
                        }
                    }
                }
            }
        }

        val channelList = if (vm != null) vm.channelList else null
        var channels = if (channelList != null) channelList.value as List<EpisodeBean?>? else null

        // Scrolls to choiceIndex, or to 0 without a view model. For example, a selected channel at
        // index 3 scrolls the list to 3.
        if (channels.isNullOrEmpty().not()) {
            val currentBinding = binding
            if (currentBinding != null) {
                val rvList = currentBinding.rvList
                if (rvList != null) {
                    var pageIndex = 0
                    if (vm != null) {
                        pageIndex = vm.choiceIndex
                    }
                    rvList.smoothScrollToPosition(pageIndex)
                }
            }
        }

        var historyItems = vm?.historyItems
        if (!historyItems.isNullOrEmpty()) {
            val currentBinding = binding
            if (currentBinding != null) {
                val headerBar = currentBinding.headerBar
                if (headerBar != null) {
                    if (vm != null) {
                        list = vm.historyItems
                    }
                    // Stops any animation, fling or snap and empties the bar before refilling it,
                    // so items and offsets from an earlier show are not kept.
                    val animator = headerBar.animator
                    if (animator != null && animator.isRunning) {
                        animator.end()
                    }
                    headerBar.scroller.forceFinished(true)
                    headerBar.isFling = false
                    headerBar.isSnap = false
                    headerBar.isBlocked = false
                    headerBar.removeCallbacks(headerBar.snapRunnable)
                    val items = headerBar.items
                    items.clear()
                    headerBar.offset = 0.0f
                    headerBar.position = 0
                    headerBar.invalidate()
                    if (!list.isNullOrEmpty()) {
                        items.addAll(list)
                    }
                    // Collections.sort orders the items by their Comparable ordering before the
                    // bar is refreshed.
                    Collections.sort(items)
                    headerBar.refresh()
                    headerBar.invalidate()
                }
            }

        }

        val currentBinding = binding;
        if ( currentBinding != null) {
            val headerBar = currentBinding.headerBar
            if (headerBar != null) {
                headerBar.selectionListener = CallbackDispatcher(this, 7)
            }
        }
        if (currentBinding != null) {
            val headerBar = currentBinding.headerBar
            if (headerBar != null) headerBar.setTouchLister(touchListener)
        }

        if (vm != null) {
            val liked = vm.isLiked
            // Runs after the scroll target was chosen, so when isLiked is true every channel loses
            // its selected flag, yet the list still scrolls to the old index.
            if (liked != null && liked.value == java.lang.Boolean.TRUE) {
                channels = vm.channelList.value as List<EpisodeBean?>?
                if (channels != null ) {
                    for (item in channels) {
                        item!!.selected = false
                    }
                }
            }
        }
    }

    /**
     * Moves the seek controller to lastPosition and ticks it, then sends lastPosition plus the
     * current playback position to headerBar. Unlike progressUpdater, it does not reschedule
     * itself, and it does nothing without a view model.
     */
    fun syncProgress() {
        val vm = viewModel
        if (vm != null) {
            var episodeView = videoView
            if (episodeView != null) episodeView.seekController?.setTime(vm.lastPosition)

            episodeView = videoView
            if (episodeView != null) episodeView.seekController?.ticker?.tick()

            val currentBinding = binding
            if (currentBinding != null) {
                val headerBar = currentBinding.headerBar
                if (headerBar != null) {
                    val view = videoView
                    val position = if (view != null) view.currentPositionWhenPlaying else 0L
                    val task = DispatchTask(headerBar, position + vm.lastPosition, 0)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.run()
                    } else {
                        headerBar.post(task)
                    }
                }
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
