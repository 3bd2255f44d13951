/*
 * Copies the values needed to open a video into a Bundle. Each key matches its property name. The
 * nullable strings are stored as given, including null.
 */
package app.filter

import android.os.Bundle

class OpenVideoBundleWriter(
	val videoId: Int,
	val seasonsIndex: Int,
	val episodesIndex: Int,
	val isFromDown: Boolean,
	val playType: String?,
	val liveChannelId: Int,
	val liveTitle: String?,
) : (Bundle) -> Unit {

	override fun invoke(bundle: Bundle) {
		bundle.putInt("videoId", videoId)
		bundle.putInt("seasonsIndex", seasonsIndex)
		bundle.putInt("episodesIndex", episodesIndex)
		bundle.putBoolean("isFromDown", isFromDown)
		bundle.putString("playType", playType)
		bundle.putInt("liveChannelId", liveChannelId)
		bundle.putString("liveTitle", liveTitle)
	}
}
