// Stand-in for Firebase Analytics (FirebaseAnalytics under the app's name app.analytics.AnalyticsProvider):
// keeps the collection switch, the user id and the logged events in memory; nothing is sent anywhere.
package app.analytics

import android.os.Bundle
import android.util.Log

class AnalyticsProvider private constructor() {

    @Volatile
    var collectionEnabled = true
        private set

    @Volatile
    var userId: String? = null
        private set

    /** The events logged so far, name and parameters, oldest first. */
    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        events += name to params
        Log.d("AnalyticsProvider", "event $name $params")
    }

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance

        /** The same instance, as the callers that say `get()` reach it. */
        @JvmStatic
        fun get(): AnalyticsProvider = instance
    }
}
