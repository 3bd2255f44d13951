package app.callbacks

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * Writes `videoId` and `playType` into the [Bundle] of the activity being opened.
 */
class VideoIdBundleWriter(val videoId: Int, val playType: String) : Lambda<Unit>(1),
    Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        // The receiving side must read these exact key strings.
        p1.putInt("videoId", videoId)
        p1.putString("playType", playType)
    }
}
