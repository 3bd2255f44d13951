/*
 * Logs whether a media-channel request such as setActiveMediaTracks succeeded, including the
 * status code on failure.
 */
package app.cast

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

object MediaTrackResultCallback : ResultCallback<Result> {
    override fun onResult(result: Result) {
        // This unchecked cast throws ClassCastException if any other Result type arrives.
        result as RemoteMediaClient.MediaChannelResult
        if (!result.status.isSuccess) {
            LogUtils.e("Failed setActiveMediaTracks code:${result.status.statusCode}")
        } else {
            LogUtils.i("setActiveMediaTracks Success")
        }
    }

}
