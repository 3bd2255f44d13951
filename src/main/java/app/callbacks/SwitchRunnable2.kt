/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a kind code and
 * two untyped payloads, and run() picks a branch by kind and casts the payloads to the types that
 * branch expects. Callers must pair each kind with payloads of exactly those types: a mismatch
 * throws ClassCastException at run time, and a null passed to a non-null cast throws too. Many
 * branches only forward both payloads to a static helper of an ad, media or analytics library. The
 * others hold app-side logic such as text layout, queue stepping and one-shot provider setup.
 */
package app.callbacks

import app.model.Actor
import app.model.MovieInfo
import app.component.LateProvider
import app.concurrent.ScheduledTaskFuture
import app.util.ScreenUtils
import app.crash.ReportQueue
import app.debug.guard.CrashGuard
import app.dialog.VideoFunDialog
import app.events.processing.EventProcessingManager
import app.events.processing.RemoteEventService
import app.events.suggest.SuggestedEventClickListener
import app.executor.QueuedExecutor
import app.inject.ValueProvider
import app.logging.LogTags
import app.storage.MovieDao
import app.transport.SendPriority
import app.transport.runtime.EventTransportImpl
import app.transport.runtime.TransportRuntimeHolder
import app.ui.binding.DetailBinding2
import app.ui.binding.SearchResultBinding
import app.ui3.IndentedLeadingMarginSpan
import android.app.Activity
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.database.SQLException
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.facebook.internal.c1_2
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.math.ceil

class SwitchRunnable2 : Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own branch, and any other value falls
     * to the last one.
     */
    val kind: Int
    /**
     * The meaning of each payload depends on kind; each branch's casts define it.
     */
    val first: Any?
    val second: Any?
    constructor(i: Int, first: Any?, second: Any?) {
        this.kind = i; this.first = first; this.second = second
    }

    override fun run() {
        when (kind) {
            0 -> {
                val banner = first as DetailBinding2
                val actors = second as Actor
                val view = banner.expandableView
                // This is float division followed by a ceiling. For example, a height of 130 px
                // with fontSpacing 40 gives 3.25, which rounds up to 3 lines.
                val initialLines = ceil(view.height / view.paint.fontSpacing).toInt()
                // The shrunk view keeps one line fewer than currently fits, which is 2 in the
                // example above.
                view.setMaxLinesOnShrink(initialLines - 1)
                val label = actors.name
                val spannable = SpannableString(label)
                val end = actors.name.length
                // The margin is the cover image width plus 12 dp in pixels; a 300 px cover at 3x
                // density gives 300 + 36 = 336.
                val margin = banner.coverImage.width + ScreenUtils.dpToPx(12)
                // The span covers the whole name, from 0 to its length, and receives the line
                // count computed above.
                spannable.setSpan(IndentedLeadingMarginSpan(initialLines, margin), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                banner.titleView.text = spannable
            }
            1 -> {
                val motion = first as androidx.constraintlayout.motion.widget.ViewTransition
                val beans = second as Array<View>
                // -1 marks an unset tag id; a set id stores the current System.nanoTime() on every
                // view.
                if (motion.mSetsTag != -1) {
                    for (view in beans) {
                        view.setTag(motion.mSetsTag, System.nanoTime())
                    }
                }

                // Clearing runs after setting, so if both ids are the same, each view ends with a
                // null tag.
                if (motion.mClearsTag != -1) {
                    for (view in beans) {
                        view.setTag(motion.mClearsTag, null)
                    }
                }
            }
            // Forwards both payloads unchanged to the library helper and adds no logic of its own,
            // as do kinds 3 to 5, 8 to 14 and 26 onward.
            2 -> {
                SimpleBasePlayer.C(first as SimpleBasePlayer?, second as com.google.common.util.concurrent.m_2<*>?)
            }
            3 -> {
                DrmSessionEventListener.EventDispatcher.d(
                    first as DrmSessionEventListener.EventDispatcher?,
                    second as DrmSessionEventListener?
                )
            }
            4 -> {
                OfflineLicenseHelper.e(first as OfflineLicenseHelper?, second as com.google.common.util.concurrent.p_2<*>?)
            }
            5 -> {
                VideoRendererEventListener.EventDispatcher.j(
                    first as VideoRendererEventListener.EventDispatcher?,
                    second as DecoderCounters?
                )
            }
            6 -> {
                val head = first as Runnable
                val actors = second as QueuedExecutor
                try {
                    // scheduleNext sits in finally so the queue moves on even when the task
                    // throws; that exception still propagates out of run().
                    head.run()
                } finally {
                    actors.scheduleNext()
                }
            }
            7 -> {
                val dialog = first as VideoFunDialog
                val actors = second as Int
                // A null binding skips the scroll, and the position is passed on as given.
                val fView = dialog.binding as SearchResultBinding?
                fView?.resultList?.scrollToPosition(actors)
            }
            8 -> {
                com.applovin.exoplayer2.b.g_2.a_2.b(first as com.applovin.exoplayer2.b.g_2.a_2?, second as String?)
            }
            9 -> {
                com.applovin.impl.adview.l_2.b(first as com.applovin.impl.adview.l_2?, second as ComponentName?)
            }
            10 -> {
                MaxAdViewImpl.l(first as MaxAdViewImpl?, second as com.applovin.impl.mediation.b.b_2?)
            }
            11 -> {
                AppLovinAdServiceImpl.a(first as AppLovinAdServiceImpl?, second as com.applovin.impl.adview.activity.b.a_2?)
            }
            12 -> {
                com.applovin.impl.sdk.a.b_2.c(first as com.applovin.impl.sdk.a.b_2?, second as WebView?)
            }
            13 -> {
                com.applovin.impl.sdk.m_2.a(first as com.applovin.impl.sdk.m_2?, second as Activity?)
            }
            14 -> {
                com.applovin.impl.sdk.utils.t_2.j(first as Context?, second as String?)
            }
            15 -> {
                val items = first as List<*>
                val parseValue = second as MovieDao
                // Every element must be a MovieInfo; a wrong element only fails when the loop
                // reaches it.
                for (movie in items as List<MovieInfo>) {
                    parseValue.clearCollection(movie)
                }
            }
            16 -> {
                // The call is skipped while CrashGuard marks the class as crashing, and any
                // Throwable it raises is reported to CrashGuard instead of leaving run().
                if (!CrashGuard.isCrashing(com.facebook.appevents.k_2::class.java)) {
                    try {
                        val accessTokenAppId = first as com.facebook.appevents.a_2
                        val appEvents = second as com.facebook.appevents.v_2
                        com.facebook.appevents.l_2.a(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        CrashGuard.report(com.facebook.appevents.k_2::class.java, e)
                    }
                }
            }
            17 -> {
                if (!CrashGuard.isCrashing(EventProcessingManager::class.java)) {
                    try {
                        val applicationId = first as String
                        val event = second as com.facebook.appevents.e_2
                        // The single event is wrapped in a one-element list for sendEvents.
                        val events = listOf(event)
                        if (!CrashGuard.isCrashing(RemoteEventService::class.java)) {
                            try {
                                RemoteEventService.sendEvents(
                                    RemoteEventService.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    events
                                )
                            } catch (e: Throwable) {
                                // Send failures are reported under RemoteEventService, while cast
                                // failures go to the outer handler under EventProcessingManager.
                                CrashGuard.report(RemoteEventService::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(EventProcessingManager::class.java, e)
                    }
                }
            }
            18 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                // The two strings are passed along with an empty feature array.
                SuggestedEventClickListener.processPrediction(queriedEvent, buttonText, FloatArray(0))
            }
            19 -> {
                val e = first as c1_2.c_2
                val actors = second as c1_2
                try {
                    e.a.run()
                } finally {
                    // This call sits in finally, so it runs whether or not the wrapped runnable
                    // throws, the same as in kind 6.
                    actors.b(e)
                }
            }
            20 -> {
                val actor = first as String
                val movie = second as LoginButton
                // The value is computed on the calling thread; only the result and the button are
                // handed to the UI thread of the button's activity.
                val getData = com.facebook.internal.w_2.h(actor, false)
                movie.activity.runOnUiThread(androidx.fragment.app.w0_2(22, movie, getData))
            }
            21 -> {
                val service = first as JobInfoSchedulerService
                // false tells JobScheduler that the job does not need to be rescheduled.
                service.jobFinished(second as JobParameters, false)
            }
            22 -> {
                val optional = first as LateProvider<Any?>
                val provider = second as ValueProvider<Any?>
                // Any delegate other than EMPTY_PROVIDER means a provider was already set, so a
                // second call fails.
                if (optional.delegate !== LateProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the handler, clearing it and installing the delegate happen together
                // under the provider's lock, so other code that locks the same object sees all
                // three changes at once.
                val handler = synchronized(optional) {
                    val current = optional.handler
                    optional.handler = null
                    optional.delegate = provider
                    current
                }
                // The handler runs outside the lock.
                handler.handle(provider)
            }
            23 -> {
                val runnable = first as Runnable
                val parseValue = second as ScheduledTaskFuture.ResultHandler
                try {
                    // The handler must be a HandlerImpl. Only Exception subclasses reach the
                    // failure path; Errors propagate out of run().
                    runnable.run()
                } catch (e: Exception) {
                    (parseValue as ScheduledTaskFuture.HandlerImpl).outer.setFailure(e)
                }
            }
            24 -> {
                val queue = first as ReportQueue
                val latch = second as CountDownLatch
                try {
                    val transport = queue.transport
                    val priority = SendPriority.HIGHEST
                    // Only EventTransportImpl exposes a context that can be re-prioritized; the
                    // upload then runs at HIGHEST priority through the shared runtime's uploader.
                    if (transport is EventTransportImpl<*>) {
                        val context = transport.context.withPriority(priority)
                        TransportRuntimeHolder.getInstance().uploader.upload(context, 1)
                    } else {
                        // Other transport types only get a warning, and only when WARN logging is
                        // enabled for the tag.
                        val tag = LogTags.getTag("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // a failed send is dropped; the latch is released below either way
                }
                latch.countDown()
            }
            25 -> {
                val messaging = first as FirebaseMessaging
                val source = second as TaskCompletionSource<Any?>
                try {
                    // The result of messaging.a() completes the task; any Exception it throws
                    // fails the task instead of escaping run().
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            26 -> {
                com.inmobi.ads.controllers.a_2.k.a(first as com.inmobi.ads.controllers.a_2?, second as WeakReference<*>?)
            }
            27 -> {
                com.inmobi.ads.controllers.b_2.b(first as com.inmobi.ads.controllers.b_2?, second as AdMetaInfo?)
            }
            28 -> {
                com.inmobi.ads.controllers.d_2.z(first as com.inmobi.ads.controllers.d_2?, second as AdMetaInfo?)
            }
            else -> {
                // Any kind not matched above, including negative values, lands here.
                com.inmobi.ads.controllers.e_2.k(first as com.inmobi.ads.controllers.e_2?, second as InMobiAdRequestStatus?)
            }
        }
    }
}
