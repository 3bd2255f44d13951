/*
 * Writes the topic id into a Bundle under "topicId".
 */
package app.filter

import android.os.Bundle

class TopicBundleWriter(val topicId: Int) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putInt("topicId", topicId)
    }
}
