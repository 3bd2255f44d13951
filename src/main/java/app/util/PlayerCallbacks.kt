package app.util

import android.app.Activity
import app.ui3.ToastUtils
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The local player's callback: a media that can't be played shows the failure toast; the end of
 * the media leaves full screen.
 */
class PlayerCallbacks(private val activity: Activity, private val player: StandardGSYVideoPlayer) : GSYSampleCallBack() {
    override fun d(url: String?, vararg objects: Any?) {
        if (!activity.isFinishing) ToastUtils.show(com.architecture.R.string.fail)
    }

    override fun f(url: String?, vararg objects: Any?) {
        app.video.FullscreenBackHandler.handle(activity)
    }
}
