package app.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.Player
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The shorts feed's player (the item card's field progress): StandardGSYVideoPlayer with a cover
 * picture over the video until its first frame shows, and GSYVideoPlayer's state number.
 */
open class SampleVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StandardGSYVideoPlayer(context, attrs) {

    /** The video's cover, shown until the first frame. */
    val coverImage: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        // Right above the video surface (child 0), below the title and buttons.
        addView(coverImage, 1, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun startPlayLogic() {
        coverImage.visibility = View.VISIBLE
        super.startPlayLogic()
        player?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                coverImage.visibility = View.GONE
            }
        })
    }

    /**
     * GSYVideoPlayer's state number: 0 nothing set up, 1 preparing, 2 playing, 3 buffering,
     * 5 paused, 6 played to the end.
     */
    val currentState: Int
        get() {
            val p = player ?: return CURRENT_STATE_NORMAL
            return when {
                p.isPlaying -> CURRENT_STATE_PLAYING
                p.playbackState == Player.STATE_ENDED -> CURRENT_STATE_AUTO_COMPLETE
                !p.playWhenReady && p.playbackState != Player.STATE_IDLE -> CURRENT_STATE_PAUSE
                p.playbackState == Player.STATE_BUFFERING -> CURRENT_STATE_PLAYING_BUFFERING_START
                else -> CURRENT_STATE_PREPAREING
            }
        }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PREPAREING = 1
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PLAYING_BUFFERING_START = 3
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
    }
}
