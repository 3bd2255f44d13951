/*
 * Profile screen with a play-record list that opens the player, and a header whose scroll callback
 * moves, stretches and whitens a banner image. On resume a BannerHolder is added to rootFrame when
 * the vip flag is true, and rootFrame is emptied on pause so the holders do not pile up. Each true
 * value of the login state refreshes the view model with false.
 */
package app.feed

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.adapter.UserProfileViewModel
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.filter.PlayerActivity
import app.home.PlayRecordAdapter
import app.ui.binding.MainScreenBinding
import app.viewmodel.MainViewModel
import app.widget.BannerHolder
import app.model.ads.ExtraView
import com.b.R
import app.util.ScreenUtils

/**
 * 我的页面
 */
class MineFragment : BaseBindingFragment<MainScreenBinding, UserProfileViewModel>(
    R.layout.fragment_mine,
    UserProfileViewModel::class.java
) {
    private val itemAdapter = PlayRecordAdapter()

    init {
        // Set in init so the adapter has its listener before the binding uses it; taps on null
        // entries do nothing.
        itemAdapter.itemClickListener = { v, e, i ->
            if (e != null) {
                PlayerActivity.start(requireActivity(), e.id, e.episode)
            }
        }
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this)
            .add(44, viewModel)
            .add(16, MainViewModel.viewModel)
            .add(3, itemAdapter)
    }

    private val topPadding = ScreenUtils.dpToPx(48).toFloat()
    /**
     * Resting height-to-width ratio of the banner, so a width of 1080 gives a height of about 630
     * px before truncation.
     */
    private val aspectRatio = 0.5833333f
    private val bottomPadding = ScreenUtils.dpToPx(46)
    private val scrollListener =
        ExtraView.OnRefreshListener { scrollY ->
            val header = binding?.header
            val inner = binding?.bannerImage
            if (header != null && inner != null) {
                val offset = scrollY
                var max = header.height - offset
                // Alpha falls as the header scrolls. For example, with a height of 600 and scrollY
                // of 300, the value is 255 - 76500/600 = 255 - 127 = 128, so the white filter is
                // about half strength.
                var current = 255 - 255 * offset / header.height
                // Once the header cannot scroll further down, the image is fully whitened.
                if (!header.canScrollVertically(1)) {
                    current = 0
                }
                // Overscroll gives a negative offset; the image then grows taller by that amount
                // and has no white overlay.
                if (offset < 0) {
                    current = 255
                    val diff = -offset
                    max += diff
                    val width = header.width
                    val height = width * aspectRatio + diff
                    inner.updateLayoutParams<ViewGroup.LayoutParams> {
                        this.width = width
                        this.height = height.toInt()
                    }
                }
                // Keeps the image aligned to the header's visible bottom, moved down by any
                // overscroll.
                inner.y = header.y + max
                inner.setPadding(0, topPadding.toInt(), 0, bottomPadding)
                inner.setColorFilter(
                    Color.argb(
                        255 - current,
                        Color.red(Color.WHITE),
                        Color.green(Color.WHITE),
                        Color.blue(Color.WHITE)
                    )
                )
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        MainViewModel.viewModel.userRepository.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.refresh(false)
            }
        }
        // Attaches the scroll callback that drives the banner effect.
        binding?.header?.refreshListener = scrollListener
    }

    override fun onPause() {
        super.onPause()
        // Removes the holder added in onResume so each resume adds only one.
        if ((binding?.rootFrame?.childCount ?: 0) > 0) {
            binding?.rootFrame?.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        val mainViewModel = MainViewModel.viewModel
        if (mainViewModel.vipFlagState.value == true) {
            binding?.rootFrame?.addView(BannerHolder(requireContext()))
        }
        mainViewModel.refreshVideoReminderCount(false)
    }
}
