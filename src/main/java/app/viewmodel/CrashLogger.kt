package app.viewmodel

import java.util.concurrent.ScheduledFuture

/**
 * Face B's hold on the app-events logging for its exit path: [logger] is the app-events logger
 * EventTracker logs through, and [store] a flush scheduled for later, if any. MainActivity's exit
 * drops the scheduled one and flushes at once, so events logged just before exitProcess are
 * handed over.
 */
object CrashLogger {
    var store: ScheduledFuture<*>? = null
        set(value) {
            field?.cancel(false)
            field = value
        }

    val logger get() = EventTracker.facebookEvents.a
}
