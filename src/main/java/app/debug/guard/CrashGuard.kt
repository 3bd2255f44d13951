/*
 * Records crash tags in a weakly keyed set and, when the SDK is enabled, logs and reports the
 * throwable; calls made while enabled is false do nothing.
 */
package app.debug.guard

import crash.CrashLogger
import crash.CrashReporter
import app.sdk.SdkInitializer
import java.util.Collections
import java.util.WeakHashMap

/**
 * 奔溃保护
 *
 */
object CrashGuard {
    /**
     * Weak keys let a tag drop out of the set once nothing else references it.
     */
    @JvmField
    val report = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(tag: Any, e: Throwable?) {
        if (!enabled) return
        report.add(tag)
        if (SdkInitializer.isEnabled()) {
            CrashLogger.log(e)
            CrashReporter.Companion.record(e, CrashReporter.Category.CrashShield).send()
        }
    }

    @JvmStatic
    fun isReported(tag: Any): Boolean {
        return report.contains(tag)
    }
}
