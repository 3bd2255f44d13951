/*
 * Writes videoId into a bundle under the "videoId" key.
 */
package app.feedback

import android.os.Bundle

class VideoIdBundleSetter(val videoId: Int) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("videoId", this.videoId)
    }
}
