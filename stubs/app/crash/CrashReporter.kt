// Stand-in for Firebase Crashlytics (FirebaseCrashlytics under the app's name app.crash.CrashReporter,
// with its core as `delegate`): keeps the user id, custom keys and recorded exceptions in memory and
// logs them; nothing is sent anywhere.
package app.crash

import android.util.Log

class CrashReporter private constructor() {

    /** The reporting core (the SDK's CrashlyticsCore); `zzd` is the SDK's shrunk name for setting the user id. */
    class Core internal constructor() {
        @Volatile
        var userId: String? = null
            private set

        fun zzd(id: String?) {
            userId = id
        }
    }

    val delegate = Core()

    @Volatile
    var collectionEnabled = false
        private set

    val customKeys: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    val userId: String? get() = delegate.userId

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(id: String) {
        delegate.zzd(id)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(e: Throwable) {
        recordedExceptions += e
        Log.w(TAG, "recorded exception", e)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
