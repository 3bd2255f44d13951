package app.video

import android.app.Activity
import android.content.pm.ActivityInfo
import app.filter.EpisodeView

/** Back from a full-screen player: turns the screen back and consumes the back press. */
object FullscreenBackHandler {
    /** True when a player of activity was full screen and has left it. */
    fun handle(activity: Activity): Boolean {
        val player = VideoPlayerManager.players.values
            .mapNotNull { it.listener() as? EpisodeView }
            .firstOrNull { it.context === activity && it.isIfCurrentIsFullscreen } ?: return false
        player.isIfCurrentIsFullscreen = false
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return true
    }
}
