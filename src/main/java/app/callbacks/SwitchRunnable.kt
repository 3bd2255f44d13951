/*
 * Runs one of many small jobs chosen by an integer kind, casting two untyped arguments to whatever
 * that branch expects. Branches include fitting an actor description beside an avatar, passing
 * arguments on to SDK static methods, recording a Facebook install ping, requeueing events for
 * retry, restarting an indexing timer and settling task results. The class keeps only its
 * constructor values; branches 26 and 27 change state held in EventQueue and in the SearchIndexer
 * they receive.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.profileinstaller.ProfileInstallerInitializer
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import kotlin.math.ceil
import org.json.JSONException
import org.json.JSONObject
import app.ui.binding.FragmentListBinding
import app.filter.PreviewActorActivity
import app.ui3.IndentedLeadingMarginSpan
import app.debug.guard.CrashGuard
import app.feedback2.InstallEventBuilder
import app.sdk.SdkInitializer
import app.events.EventQueue
import app.indexing.SearchIndexer
import app.util.ScreenUtils
import app.db.DatabaseHelper
import app.concurrent.TaskBridge
import app.tasks.ResultTask
import app.font.FontLoader

/**
 * Callers must pair kind with arguments of the matching types: a wrong pairing only shows up when
 * run() executes, as a ClassCastException or an exception when null reaches a non-null cast.
 */
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kind 3, and any kind no branch names, such as negatives or values above 28, falls
        // through to the else branch.
        when (kind) {
            0 -> {
                val binding = first as FragmentListBinding
                val screen = second as PreviewActorActivity
                // View height and width read below are 0 until layout, so this branch gives useful
                // results only after the views are laid out.
                val textView = binding.expandableText
                // lines of text that fit in the shrinkable view's height
                val lines = ceil(textView.height / textView.paint.fontSpacing).toInt()
                // Keeps one line fewer than fits when shrunk, so 8 fitting lines give 7.
                textView.setMaxLinesOnShrink(lines - 1)
                val actor = screen.actorData.value
                // When the actor or its description is null, the intro text is left unchanged.
                if (actor != null) {
                    val description = actor.description
                    if (description != null) {
                        val text = SpannableString(description)
                        val length = description.length
                        val width = binding.avatarView.width
                        // The margin is the avatar's measured width plus 12 dp in pixels; a 96 px
                        // avatar with dpToPx(12) returning 36 gives 132.
                        val margin = ScreenUtils.dpToPx(12) + width
                        // The span covers the whole description and receives both the fitted line
                        // count and that margin.
                        text.setSpan(IndentedLeadingMarginSpan(lines, margin), 0, length, 17)
                        binding.introView.text = text
                    }
                }
            }
            // Passes the loaded Typeface, which may be null, on to the callback.
            1 ->
                (first as FontLoader.TypefaceCallback).onTypefaceReady(second as Typeface?)
            2 -> {
                val controller = first as SpecialEffectsController
                val operation = second as SpecialEffectsController.Operation
                // The operation is removed from both the pending and the running lists, so it
                // stops being tracked whichever stage it had reached.
                controller.pendingOperations.remove(operation)
                controller.runningOperations.remove(operation)
            }
            // Kinds 4, 5 and 8 through 23 only cast both arguments, allowing null, and pass them
            // to a static method of the named type.
            4 ->
                AudioRendererEventListener.EventDispatcher.j(
                    first as AudioRendererEventListener.EventDispatcher?,
                    second as Exception?
                )
            5 ->
                VideoRendererEventListener.EventDispatcher.d(
                    first as VideoRendererEventListener.EventDispatcher?,
                    second as Exception?
                )
            6 -> {
                val context = second as Context?
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the post is delayed
                // between 5000 and 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.activity.b_2(context, 8), (delay + 5000).toLong())
            }
            7 -> {
                first as DatabaseHelper
                second as String
                throw NullPointerException()
            }
            8 ->
                com.applovin.exoplayer2.b.g_2.a_2.i(
                    first as com.applovin.exoplayer2.b.g_2.a_2?,
                    second as com.applovin.exoplayer2.c.e_2?
                )
            9 ->
                com.applovin.exoplayer2.l.w_2.a(
                    first as com.applovin.exoplayer2.l.w_2?,
                    second as com.applovin.exoplayer2.l.w_2.b_2?
                )
            10 ->
                com.applovin.exoplayer2.m.n_2.a_2.j(
                    first as com.applovin.exoplayer2.m.n_2.a_2?,
                    second as com.applovin.exoplayer2.m.o_2?
                )
            11 ->
                com.applovin.impl.adview.activity.b.a_2.f(
                    first as com.applovin.impl.adview.activity.b.a_2?,
                    second as String?
                )
            12 ->
                com.applovin.impl.adview.b_2.l(first as com.applovin.impl.adview.b_2?, second as MotionEvent?)
            13 ->
                com.applovin.impl.adview.s_2.d(first as com.applovin.impl.adview.s_2?, second as Context?)
            14 ->
                com.applovin.impl.mediation.debugger.ui.b.a_2.b(
                    first as com.applovin.impl.mediation.debugger.ui.b.a_2?,
                    second as Context?
                )
            15 ->
                com.applovin.impl.privacy.a.c_2.h(first as com.applovin.impl.privacy.a.c_2?, second as Activity?)
            16 ->
                com.applovin.impl.sdk.m_2.b(first as com.applovin.impl.sdk.m_2?, second as String?)
            17 ->
                ImageViewUtils.b(first as Uri?, second as ImageView?)
            18 ->
                com.applovin.impl.sdk.utils.f_2.a(first as com.applovin.impl.sdk.utils.f_2?, second as Runnable?)
            19 ->
                com.applovin.impl.sdk.utils.l_2.R(first as AppLovinPostbackListener?, second as String?)
            20 ->
                com.applovin.impl.sdk.utils.l_2.u(first as AppLovinNativeAdEventListener?, second as AppLovinNativeAd?)
            21 ->
                com.applovin.impl.sdk.utils.l_2.e(first as AppLovinAdDisplayListener?, second as AppLovinAd?)
            22 ->
                com.applovin.impl.sdk.utils.l_2.T(first as AppLovinAdClickListener?, second as AppLovinAd?)
            23 ->
                AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener?, second as AppLovinAd?)
            24 -> {
                val context = first as Context
                val applicationId = second as String
                // The branch is skipped while CrashGuard marks SdkInitializer as crashing; any
                // Throwable escaping the inner block goes to CrashGuard instead of propagating.
                if (!CrashGuard.isObjectCrashing(SdkInitializer)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.b_2.a_2.a(context)
                            val sharedPreferences =
                                context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The last ping time is kept per application id under "ping" plus that
                            // id, so the 0 default means no ping was recorded for it.
                            val pingKey = "ping$applicationId"
                            val lastPing = sharedPreferences.getLong(pingKey, 0L)
                            val installEvent: JSONObject = try {
                                InstallEventBuilder.build(
                                    InstallEventBuilder.InstallEventType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    com.facebook.appevents.m_2.a_2.a(context),
                                    SdkInitializer.isEventUsageLimited(context),
                                    context
                                )
                            } catch (e: JSONException) {
                                // The enclosing catch below swallows this wrapped exception, so a
                                // JSON failure simply ends the branch without storing a ping.
                                throw FacebookException("An error occurred while publishing install.", e)
                            }
                            val graphPath = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c_2.h(null, graphPath, installEvent, null)
                            // A timestamp is written only when none was stored yet and the checked
                            // field of the request result is null; once written, lastPing is
                            // non-zero and later runs leave it alone.
                            if (lastPing == 0L && request.c().c == null) {
                                val editor = sharedPreferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            // failures to publish the install are ignored
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(SdkInitializer, e)
                    }
                }
            }
            25 -> {
                val key = first as String?
                val value = second as String?
                if (!CrashGuard.isObjectCrashing(com.facebook.appevents.w_2::class.java)) {
                    try {
                        if (!com.facebook.appevents.w_2.d.get()) {
                            com.facebook.appevents.w_2.a.b()
                        }
                        // If the preference store is still null after the preceding call,
                        // UninitializedPropertyAccessException is raised and the catch below
                        // passes it to CrashGuard, so nothing is written.
                        val preferences = com.facebook.appevents.w_2.c
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property sharedPreferences has not been initialized"
                            )
                        // A null value removes the key rather than storing null.
                        preferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.w_2::class.java, e)
                    }
                }
            }
            26 -> {
                val code = first as Int?
                val processedEvents = second as List<*>
                // A retry happens only for codes listed in retriableCodes and absent from
                // nonRetriableCodes; any other code leaves the queue and the counter untouched.
                if (code !in EventQueue.nonRetriableCodes && code in EventQueue.retriableCodes) {
                    // Starting from 0, five failed batches are reinserted while the count climbs
                    // to 5; the sixth finds retryCount at 5, drops every pending event and resets
                    // the counter.
                    if (EventQueue.retryCount >= 5) {
                        EventQueue.pendingEvents().clear()
                        EventQueue.retryCount = 0
                    } else {
                        // Inserting at index 0 keeps the failed batch ahead of events queued in
                        // the meantime.
                        EventQueue.pendingEvents().addAll(0, processedEvents as Collection<Nothing>)
                        EventQueue.retryCount++
                    }
                }
            }
            27 -> {
                val indexer = first as SearchIndexer
                val task = second as TimerTask
                if (!CrashGuard.isObjectCrashing(SearchIndexer::class.java)) {
                    try {
                        try {
                            // Cancelling any previous timer first leaves at most one indexing
                            // timer per indexer, and indexedState is reset before the new
                            // schedule.
                            indexer.indexingTimer?.cancel()
                            indexer.indexedState = null
                            val timer = Timer()
                            // The task runs at once and then every 1000 ms on the timer's thread;
                            // a TimerTask that was already scheduled makes Timer throw
                            // IllegalStateException, which the inner catch logs.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(SearchIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(SearchIndexer::class.java, e)
                    }
                }
            }
            28 -> {
                val callable = first as Callable<*>
                val callback = second as TaskBridge.Callback?
                try {
                    // A value from call() completes the callback's owner, while an Exception from
                    // call() is passed to fail instead.
                    val result = callable.call()
                    (callback as TaskBridge.ResultCallback).owner.complete(result)
                } catch (e: Exception) {
                    (callback as TaskBridge.ResultCallback).owner.fail(e)
                }
            }
            else -> {
                val task = first as ResultTask
                val source = second as TaskCompletionSource<Any?>
                try {
                    // The result of compute() settles the TaskCompletionSource, or an Exception
                    // fails it; throwables that are not Exceptions propagate out of run().
                    source.setResult(task.compute())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
        }
    }
}
