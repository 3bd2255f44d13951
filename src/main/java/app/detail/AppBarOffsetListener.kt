package app.detail

import app.databinding.ProfileDetailBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * The face-A video page's app bar: pull-to-refresh (the page's root SwipeRefreshLayout) works only
 * while the bar is fully open, so scrolling the collapsed header back down does not start a refresh.
 */
class AppBarOffsetListener(val binding: ProfileDetailBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }
}
