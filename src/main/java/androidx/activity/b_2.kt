/*
 * Runs one deferred action against the receiver b, chosen by the integer code a. Codes 0 to 28
 * have their own branches, and every other code takes the else branch. Each branch first casts b
 * to the type it expects, so a code paired with a receiver of another type fails with
 * ClassCastException. Most branches forward to a single method. Branches 3, 4, 8, 24 and 27 carry
 * a few steps of their own. Both fields are fixed at construction, so an instance runs the same
 * branch every time.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.HandlerThread
import android.view.View

import androidx.appcompat.widget.x0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.dash.DashMediaSource

import callbacks.IndexedRunnable
import data.DataRepository
import app.db.DatabaseHelper
import app.debug.guard.CrashGuard
import privacy.SensitiveViews
import sync.SyncController
import tasks.TaskScheduler
import viewtracking.ActivityViewObserver
import viewtracking.ViewClickTracker
import viewtracking.ViewScanner
import viewtree.ViewTree

import com.applovin.impl.adview.activity.b.e_2
import com.applovin.impl.sdk.utils.t_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.u_2
import com.facebook.login.DeviceAuthDialog
import com.inmobi.ads.controllers.a_2
import com.inmobi.ads.controllers.`a_2$f`

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred actions on [b]; [a] selects which one.
 */
class b_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {

    /**
     * The else branch also catches negative codes, so only 0 to 28 can select one of the explicit
     * branches.
     */
    override fun run() {
        when (a) {
            0 -> {
                val owner = b as g_2
                owner.invalidateMenu()
            }
            1 -> {
                val toolbar = b as x0_2
                toolbar.a()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val transitioningViews = b as ArrayList<View>
                n0_2.c(4, transitioningViews)
            }
            3 -> {
                val fragment = b as Fragment
                val manager = fragment.S
                val bundle = fragment.d
                // The saved bundle goes to manager.f.b and is then cleared. If this action runs a
                // second time, it passes null instead of the same bundle again.
                manager.f.b(bundle)
                fragment.d = null
            }
            4 -> {
                val owner = b as ProcessLifecycleOwner
                val companion = ProcessLifecycleOwner.i
                // ON_PAUSE is sent only while counter b is zero, and c records that it was sent.
                // ON_STOP also needs counter a to be zero and c to be true. For example, with b =
                // 0 and a = 0, one run sets c, sends ON_PAUSE, then sends ON_STOP and sets d. With
                // b = 1 and a = 0, ON_STOP fires only if an earlier run already set c.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            5 -> {
                val source = b as DashMediaSource
                DashMediaSource.b(source)
            }
            6 -> {
                val thread = b as HandlerThread
                thread.quit()
            }
            7 -> {
                val scheduler = b as TaskScheduler
                scheduler.runPending()
            }
            8 -> {
                val context = b as Context
                // Each run builds a new executor with no core threads and at most one thread. The
                // task is queued on the unbounded queue and a single worker is started for it.
                // Because keep-alive is zero, that worker ends once the queue is empty.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(
                        androidx.appcompat.app.f_2(
                            context,
                            1
                        )
                    )
            }
            9 -> {
                // The captured receiver can never be present here, so this always throws.
                f_2.h(b)
                throw NullPointerException()
            }
            10 -> {
                b as DatabaseHelper
                throw NullPointerException()
            }
            11 -> {
                b as DataRepository
                throw NullPointerException()
            }
            12 -> {
                val codec = b as MediaCodec
                codec.start()
            }
            13 -> {
                val presenter = b as com.applovin.impl.a.a.a_2
                com.applovin.impl.a.a.a_2.e(presenter)
            }
            14 -> {
                val presenter = b as com.applovin.impl.adview.activity.b.b_2
                com.applovin.impl.adview.activity.b.b_2.o(presenter)
            }
            15 -> {
                val presenter = b as e_2
                e_2.r(presenter)
            }
            16 -> {
                val presenter = b as com.applovin.impl.adview.activity.b.f_2
                com.applovin.impl.adview.activity.b.f_2.n(presenter)
            }
            17 -> {
                val widget = b as com.applovin.impl.adview.a_2
                widget.qO()
            }
            18 -> {
                val task = b as com.applovin.impl.sdk.a.b_2
                com.applovin.impl.sdk.a.b_2.b(task)
            }
            19 -> {
                val provider = b as com.applovin.impl.sdk.a.f_2
                com.applovin.impl.sdk.a.f_2.b(provider)
            }
            20 -> {
                val provider = b as com.applovin.impl.sdk.d.d_2
                com.applovin.impl.sdk.d.d_2.a(provider)
            }
            21 -> {
                val task = b as com.applovin.impl.sdk.e.f_2
                com.applovin.impl.sdk.e.f_2.c(task)
            }
            22 -> {
                val adapter = b as t_2.a_2
                t_2.g(adapter)
            }
            23 -> {
                val view = b as MaxNativeAdView
                MaxNativeAdView.c(view)
            }
            24 -> {
                val observer = b as ActivityViewObserver
                val observers = ActivityViewObserver.observers
                // The scan is skipped entirely while CrashGuard reports ActivityViewObserver as
                // crashing.
                if (!CrashGuard.isCrashing(ActivityViewObserver::class.java)) {
                    try {
                        try {
                            val treeState = ViewTree.initFlag
                            val activityRef = observer.activityRef
                            // activityRef is read twice, and the scan runs only when the root view
                            // and the activity are both non-null.
                            val rootView = ViewTree.getRootView(activityRef.get() as Activity?)
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewScanner.collectViews(rootView)) {
                                    // Sensitive views are skipped before their text is read, so
                                    // they never get a tracker.
                                    if (SensitiveViews.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewScanner.textOf(view)
                                    // Only views whose text is 1 to 300 characters long get a
                                    // tracker. For example, an empty label or a 301-character
                                    // paragraph is left untouched.
                                    if (text.length > 0 && text.length <= 300) {
                                        val attachedViews = ViewClickTracker.attachedViews
                                        val localClassName = activity.localClassName
                                        ViewClickTracker.Companion.attach(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Failures while scanning the view tree are ignored.
                        }
                    } catch (e: Throwable) {
                        // The inner catch already swallows every Exception, so only Errors reach
                        // CrashGuard.handleThrowable.
                        CrashGuard.handleThrowable(ActivityViewObserver::class.java, e)
                    }
                }
            }
            25 -> {
                val listener = b as u_2.a_2
                val activity = u_2.a
                listener.a()
            }
            26 -> {
                val dialog = b as DeviceAuthDialog
                val code = DeviceAuthDialog.C0
                dialog.w()
            }
            27 -> {
                val provider = b as SyncController
                // The controller is wrapped with code 12 and handed to its own worker's submit,
                // instead of the work being done inside this run.
                val task = IndexedRunnable(provider, 12)
                provider.worker.submit(task)
            }
            28 -> {
                val controller = b as a_2
                `a_2$f`.a(controller)
            }
            else -> {
                val event = b as com.inmobi.ads.controllers.d_2
                com.inmobi.ads.controllers.d_2.D(event)
            }
        }
    }
}
