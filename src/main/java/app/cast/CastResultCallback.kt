/*
 * Handles the result of a Cast media request on the given RemoteMediaClient. On error it logs the
 * error's code, reason and type, reports the failure through CastManager and disconnects. On
 * success it shows a toast, increments the stored cast count, records a tracking event from
 * CastManager's current source, title and URL, and then sets the active media tracks.
 */
package app.cast

import app.ui3.ToastUtils
import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

/**
 * The type parameter is unchecked: onResult casts every result to MediaChannelResult and throws
 * ClassCastException for any other Result.
 */
class CastResultCallback<R : Result>(private val remoteClient: RemoteMediaClient) : ResultCallback<R> {
	override fun onResult(result: R) {
		val res = result as RemoteMediaClient.MediaChannelResult
		LogUtils.i("setResultCallback\n" + res.customData)

		val status = res.mediaError
		// A non-null mediaError is the only failure signal here, so a result without one always
		// takes the success branch.
		if (status != null) {
			val code = status.detailedErrorCode
			val reason = status.reason
			val type = status.type
			LogUtils.e("code = $code\nreason = $reason\ntype = $type")

			CastManager.reportFailure("code = " + status.detailedErrorCode + ", reason = " + status.reason + ", type = " + status.type)

			CastManager.disconnect(false)
		} else {
			ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.cast_success)
			UserPreferences.castCount += 1
			EventTracker.trackCast("google", "success", CastManager.sourceId, CastManager.title, CastManager.url)

			// Select the first media track once the cast has started
			val activeTrackIds = longArrayOf(1L)
			// Track selection is chained only after a successful load, and its own outcome goes to
			// MediaTrackResultCallback.
			remoteClient.setActiveMediaTracks(activeTrackIds).setResultCallback(MediaTrackResultCallback)
		}
	}
}
