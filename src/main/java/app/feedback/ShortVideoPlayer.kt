package app.feedback

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The face-A trailer screen's player (activity_trailer's video_player): the standard player with
 * its title, back button and looping playback, as TrailerActivity sets it up.
 */
class ShortVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StandardGSYVideoPlayer(context, attrs, defStyleAttr)
