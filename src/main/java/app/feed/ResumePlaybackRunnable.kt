/*
 * Runnable that finds the player on the ViewPager2's current page. If the player's state is 5,
 * every registered player with a listener gets onVideoResume(false). Otherwise the player starts
 * playback and pageIndex records the current page.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.player.SampleVideoPlayer
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemCardBinding
import app.video.VideoPlayerManager

class ResumePlaybackRunnable(private val pager: ViewPager2, private val fragment: ShortVideoFragment) : Runnable {

    override fun run() {
        // Each lookup uses as? or ?., so a page not yet bound makes the run do nothing.
        val pagerCast = pager.getChildAt(0) as? RecyclerView
        val holder = pagerCast?.findViewHolderForAdapterPosition(pager.currentItem)
        val resolvedHolder = holder as? BindingViewHolder
        val binding = resolvedHolder?.binding as? ItemCardBinding
        val videoPlayer: SampleVideoPlayer? = binding?.progress
        if (videoPlayer != null) {
            if (videoPlayer.currentState == 5) {
                if (VideoPlayerManager.players.size > 0) {
                    VideoPlayerManager.players.forEach { (key, _) ->
                        if (VideoPlayerManager.getPlayer(key).listener() != null) {
                            VideoPlayerManager.getPlayer(key).listener().onVideoResume(false)
                        }
                    }
                }
            } else {
                videoPlayer.startPlayLogic()
                fragment.viewModel.pageIndex = pager.currentItem
            }
        }
    }
}
