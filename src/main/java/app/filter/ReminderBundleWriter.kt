/*
 * Turns a reminder's DetailItem into a MovieInfo parcelable.
 */
package app.filter

import model.DetailItem
import app.model.MovieInfo
import android.os.Bundle

class ReminderBundleWriter(val video: DetailItem) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // The parcelable is stored under "bean". Only the id, title, cover, intro, score, tags and
        // start/end times are carried over. Every other field is null or zero.
        bundle.putParcelable("bean", MovieInfo(video.videoId, video.title, null, video.cover, null,
                                               null, null, video.intro, video.score, video.tags, null,
                                               video.startTime, video.endTime, 0L, 0L, 0, null, null,
                                               0L, 0L, 0L, 0, 0, 0, null, 0, 1))
    }
}
