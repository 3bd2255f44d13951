package app.tasks

import android.os.Bundle
import com.applovin.impl.adview.activity.a.c_2
import com.applovin.impl.adview.y_2
import com.applovin.impl.sdk.m_2
import com.facebook.appevents.n_2
import com.facebook.internal.w_2
import app.debug.guard.CrashGuard
import sdk.LoggingSettings
import app.sdk.SdkInitializer
import session.SessionState
import session.SessionTimeoutTask
import session.SessionTracker
import widget.CustomToolbar
import java.util.concurrent.TimeUnit

/**
 * Runs one of several jobs chosen by type. Type 3, and any value other than 0, 1 and 2, takes the
 * time-spent branch, which casts payload to String.
 */
class DispatchTask : Runnable {
    @JvmField
    val type: Int
    @JvmField
    val payload: Any
    @JvmField
    val timestamp: Long

    constructor(payload: Any, timestamp: Long, type: Int) {
        this.type = type
        this.payload = payload
        this.timestamp = timestamp
    }

    /**
     * Shortcut for the time-spent branch: type 3 with the name as payload.
     */
    constructor(time: Long, activityName: String) {
        type = 3
        payload = activityName
        timestamp = time
    }

    override fun run() {
        when (type) {
            0 -> {
                val dispatcher = payload as CustomToolbar
                // The index only moves while the toolbar reports it is ready.
                if (dispatcher.isReady()) {
                    val hits = dispatcher.items
                    var lo = 0
                    var hi = hits.size
                    var idx = 0

                    // Tipik binary search
                    while (lo <= hi) {
                        val mid = (lo + hi) / 2
                        val rec = hits[mid] as Analytics
                        if (timestamp < rec.time) {
                            hi = mid - 1
                            continue
                        }
                        lo = mid + 1
                        // Picks the last item whose time is not after timestamp. idx starts at 0,
                        // and that value is used if the loop ends without breaking.
                        if (lo >= hits.size || timestamp < (hits[lo] as Analytics).time) {
                            idx = mid
                            break
                        }
                    }

                    // Redraws or notifies only when the index actually changes, so repeated runs
                    // with the same result do nothing.
                    if (idx != dispatcher.currentIndex) {
                        dispatcher.currentIndex = idx
                        if (dispatcher.attached) dispatcher.invalidate()
                        else dispatcher.notifyIndexChanged(idx, dispatcher.offset)
                    }
                }
            }

            1 -> c_2.d(payload as y_2, timestamp)
            2 -> m_2.c(payload as m_2, timestamp)
            else -> {
                val eventTs = timestamp
                val trackerId = payload as String

                // The state is created first so that the lastTime write below has an object to
                // update.
                if (SessionTracker.sessionState == null) {
                    SessionTracker.sessionState = SessionState(eventTs, null)
                }
                SessionTracker.sessionState?.lastTime = eventTs

                // The timeout task is scheduled only when no activity is counted as active. The
                // delay in seconds comes from the app settings, or is 60 when the lookup returns
                // null.
                if (SessionTracker.activeCount.get() <= 0) {
                    val pending = SessionTimeoutTask(eventTs, trackerId)
                    // pendingTask is only written while holding SessionTracker.lock.
                    synchronized(SessionTracker.lock) {
                        SessionTracker.pendingTask = SessionTracker.scheduler.schedule(
                            pending,
                            (w_2.b(
                                SdkInitializer.getApplicationId()
                            )?.d ?: 60).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }

                val sessionStart = SessionTracker.sessionStart
                // Whole seconds since the session start, truncated: a start of 10_000 ms and an
                // event at 25_500 ms give 15. A start of 0 or less gives 0, and then nothing is
                // logged.
                val sessionLen =
                    if (sessionStart > 0L)
                        (eventTs - sessionStart) / 1000
                    else 0L

                val context = SdkInitializer.getApplicationContext()
                val settings = w_2.h(SdkInitializer.getApplicationId(), false)
                if (settings != null && settings.g && sessionLen > 0L) {
                    val logger = n_2(context, null)
                    val bundle = Bundle(1)
                    bundle.putCharSequence("fb_aa_time_spent_view_name", trackerId)
                    val seconds = sessionLen.toDouble()
                    // The event is skipped when logging is off or CrashGuard flags the logger. Any
                    // throwable from logging goes to CrashGuard instead of escaping run().
                    if (LoggingSettings.isLoggingEnabled() && !CrashGuard.isCrashing(logger)) {
                        try {
                            logger.e(
                                "fb_aa_time_spent_on_view",
                                seconds,
                                bundle,
                                false,
                                SessionTracker.currentSessionId()
                            )
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(logger, e)
                        }
                    }
                }
                // Runs whether or not the event was logged.
                SessionTracker.sessionState?.flush()
            }
        }
    }
}
