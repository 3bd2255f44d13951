/*
 * Fragment showing a vertical ViewPager2 of video pages from TrailerViewModel2, with load-more
 * driven by a refresh layout. Page selection goes through scrollToPage, which releases players
 * keyed with MultiSampleVideo and clears the player registry. For a missing item or one with
 * hasVideo false, it then posts a PlayPositionRunnable after 100 ms. autoLoad gates playback:
 * onPause clears it and pauses every registered listener, while onResume sets it and posts a
 * ResumePlaybackRunnable. onDestroy cancels started preload tasks and releases all players.
 */
package app.feed

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TrailerViewModel2
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.preload.PreloadManager
import app.detail.CallbackDispatcher
import app.model.AvatarItem
import app.ui.adapter3.VideoListAdapter
import app.ui.binding.ViewPagerRefreshBinding
import app.video.VideoPlayerManager
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import com.b.R
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 短视频Fragment — ViewPager2垂直滚动播放
 *
 * @binding ViewPagerRefreshBinding
 */
class ShortVideoFragment : BaseBindingFragment<ViewPagerRefreshBinding, TrailerViewModel2>(R.layout.fragment_short_video, TrailerViewModel2::class.java) {

    val cacheProxy: PreloadManager by lazy {
        PreloadManager.getInstance(requireContext())
    }

    /**
     * Lazy, so the activity is only looked up once the fragment is attached.
     */
    override val viewModel: TrailerViewModel2 by lazy {
        getViewModel(TrailerViewModel2::class.java, requireActivity())
    }

    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter(requireActivity())
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // When a drag starts, loadedOffset records the page being left.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                viewModel.loadedOffset = binding?.mPager?.currentItem ?: 0
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (position == viewModel.loadedOffset) return
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.loadedOffset = position
            // scrollToPage runs only when the selected page differs from pageIndex, so reselecting
            // the page already recorded does not reset players.
            if (position != viewModel.pageIndex) scrollToPage(this@ShortVideoFragment, position)
            // Checked on every selection, after loadedOffset has been updated.
            viewModel.loadMoreIfNeeded()
        }
    }

    override fun createBindingConfig(): BindingConfig {
        val config = BindingConfig(17, this)
        config.add(44, viewModel)
        config.add(16, MainViewModel.viewModel)
        return config
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter outlives the view, so it is detached here; initViews attaches it again
        // to the next view.
        binding?.mPager?.adapter = null
    }

    override fun onDestroy() {
        // Started tasks are flagged canceled before the map is cleared; tasks not yet started are
        // just dropped.
        for (entry in cacheProxy.tasks) {
            if (entry.value.isStarted) entry.value.isCanceled = true
        }
        cacheProxy.tasks.clear()
        VideoPlayerManager.releaseAll()
        super.onDestroy()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.mPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            binding.mPager.adapter = adapter
            // Keeps two pages on each side of the current one laid out.
            binding.mPager.offscreenPageLimit = 2
            binding.mPager.registerOnPageChangeCallback(pageListener)
            binding.mRefreshLayout.setEnableScrollContentWhenLoaded(false)
            binding.mRefreshLayout.setEnableRefresh(false)
            binding.mRefreshLayout.setOnLoadMoreListener(CallbackDispatcher(this, 8))
        }
        // Empty lists are ignored. The first non-empty list triggers scrollToPage(0) once; flagged
        // lives on the view model, so later lists or a recreated view skip it.
        viewModel.trailers.observe(viewLifecycleOwner) { data ->
            if ((data as List<*>).size == 0) return@observe
            LogUtils.i(data.size)
            // A load-more still shown as loading is finished once new data arrives.
            binding?.mRefreshLayout?.let { refresh -> if (refresh.state == RefreshState.Loading) refresh.finishLoadMore(true) }
            adapter.submitList(data)
            if (!viewModel.flagged) {
                scrollToPage(this, 0)
                viewModel.flagged = true
            }
        }
        viewModel.noMore.observe(viewLifecycleOwner) { hasMore ->
            if (!(hasMore as Boolean)) binding?.mRefreshLayout?.finishLoadMore(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // With autoLoad cleared, a PlayPositionRunnable still pending sets its player up without
        // starting it.
        viewModel.autoLoad = false
        if (VideoPlayerManager.players.size > 0) {
            VideoPlayerManager.players.forEach { (key, _) ->
                if (VideoPlayerManager.getPlayer(key).listener() != null) {
                    VideoPlayerManager.getPlayer(key).listener()?.onVideoPause()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.autoLoad = true
        binding?.mPager?.let { pager ->
            pager.postDelayed(ResumePlaybackRunnable(pager, this), 100)
        }
    }

    companion object {
        const val START_INDEX = 0

        /**
         * 释放其他播放器并播放指定位置的视频
         */
        fun scrollToPage(fragment: ShortVideoFragment, position: Int) {
            // Only players whose key contains MultiSampleVideo are released, but the registry is
            // emptied either way.
            if (VideoPlayerManager.players.size > 0) {
                VideoPlayerManager.players.forEach { (key, _) ->
                    if (key.contains("MultiSampleVideo")) VideoPlayerManager.release(key)
                }
            }
            VideoPlayerManager.players.clear()
            val item = fragment.viewModel.trailers.value?.getOrNull(position) as AvatarItem?
            if (item == null || !item.hasVideo) {
                fragment.binding?.mPager?.let { pager ->
                    pager.postDelayed(PlayPositionRunnable(pager, position, fragment), 100)
                }
            } else {
                // For an item with hasVideo true nothing is posted; only autoLoad and pageIndex
                // are set.
                fragment.viewModel.autoLoad = true
                fragment.viewModel.pageIndex = position
            }
        }
    }
}
