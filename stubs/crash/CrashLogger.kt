// Stand-in for the Facebook SDK's crash logger (crash.CrashLogger): logs through android.util.Log.
package crash

import android.util.Log

object CrashLogger {
    @JvmStatic
    fun log(error: Throwable?) {
        Log.w("CrashLogger", "crash-shield", error)
    }
}
