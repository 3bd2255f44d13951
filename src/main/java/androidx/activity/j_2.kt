/*
 * Runs one of thirty deferred actions on the receiver b, chosen by code a. Codes 0 to 28 are
 * matched directly, and every other code takes the else branch. Each branch first casts or checks
 * b for the type it expects, so a wrong pairing fails before any work is done. Most branches
 * forward to one method on the receiver or a static helper of its class. Branch 0 also clears the
 * Runnable it consumes, and branch 2 shows the soft keyboard for a view.
 */
package androidx.activity

import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.x0_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import data.ObserverHost
import tasks.TaskQueue

import com.applovin.impl.adview.activity.b.e_2
import com.applovin.impl.sdk.ae_2
import com.applovin.impl.sdk.e.s_2
import com.applovin.impl.sdk.utils.t_2
import com.facebook.internal.w_2

/**
 * Runs one of several deferred actions on [b]; [a] selects which one.
 */
class j_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val container = b as g_2.i_2
                val deferredMethod = container.b
                // The stored Runnable runs at most once. It is cleared only after it finishes, so
                // a later run finds null and does nothing. If the Runnable throws, container.b
                // stays set and will run again next time.
                if (deferredMethod != null) {
                    deferredMethod.run()
                    container.b = null
                }
            }
            1 -> {
                val toolbar = b as x0_2
                toolbar.c(false)
            }
            2 -> {
                val view = b as View
                val imm = view.context
                    .getSystemService("input_method") as InputMethodManager
                // Flags 0 asks for the keyboard without the implicit or forced show options, and
                // the boolean result is not used.
                imm.showSoftInput(view, 0)
            }
            3 -> {
                val view = b as ContentLoadingProgressBar
                val companion = ContentLoadingProgressBar.c
                System.currentTimeMillis()
                view.setVisibility(View.VISIBLE)
            }
            4 -> {
                val collector = b as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.k(collector)
            }
            5 -> {
                val callback = b as HlsSampleStreamWrapper.Callback
                callback.onPrepared()
            }
            6 -> {
                val helper = b as DownloadHelper
                DownloadHelper.a(helper)
            }
            7 -> {
                val source = b as SsMediaSource
                SsMediaSource.a(source)
            }
            8 -> {
                val view = b as SphericalGLSurfaceView
                SphericalGLSurfaceView.a(view)
            }
            9 -> {
                val visitor = b as TaskQueue.Entry
                visitor.execute()
            }
            10 -> {
                // The captured receiver can never be present here, so this always throws.
                f_2.h(b)
                throw NullPointerException()
            }
            11 -> {
                val observer = b as ObserverHost
                // The observer property is never initialized at this point.
                throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            }
            12 -> {
                val view = b as com.applovin.exoplayer2.ui.d_2
                com.applovin.exoplayer2.ui.d_2.a(view)
            }
            13 -> {
                val presenter = b as com.applovin.impl.a.a.a_2
                com.applovin.impl.a.a.a_2.d(presenter)
            }
            14 -> {
                val adapter = b as com.applovin.impl.a.a.b.a.b_2
                adapter.notifyDataSetChanged()
            }
            15 -> {
                val presenter = b as com.applovin.impl.adview.activity.b.b_2
                com.applovin.impl.adview.activity.b.b_2.j(presenter)
            }
            16 -> {
                val presenter = b as e_2
                presenter.to()
            }
            17 -> {
                val presenter = b as com.applovin.impl.adview.activity.b.g_2
                com.applovin.impl.adview.activity.b.g_2.p(presenter)
            }
            18 -> {
                val provider = b as com.applovin.impl.mediation.d.e_2
                com.applovin.impl.mediation.d.e_2.l(provider)
            }
            19 -> {
                val provider = b as com.applovin.impl.mediation.debugger.b_2
                com.applovin.impl.mediation.debugger.b_2.d(provider)
            }
            20 -> {
                val task = b as com.applovin.impl.mediation.g_2
                com.applovin.impl.mediation.g_2.k(task)
            }
            21 -> {
                val provider = b as com.applovin.impl.sdk.a.f_2
                com.applovin.impl.sdk.a.f_2.a(provider)
            }
            22 -> {
                val task = b as com.applovin.impl.sdk.a.h_2
                com.applovin.impl.sdk.a.h_2.s(task)
            }
            23 -> {
                val task = b as ae_2
                ae_2.d(task)
            }
            24 -> {
                val editor = b as SharedPreferences.Editor
                // commit writes the preferences synchronously on the calling thread and reports
                // success. Here that boolean is not used.
                editor.commit()
            }
            25 -> {
                val task = b as s_2
                s_2.c(task)
            }
            26 -> {
                val provider = b as com.applovin.impl.sdk.j_2
                com.applovin.impl.sdk.j_2.j(provider)
            }
            27 -> {
                val provider = b as com.applovin.impl.sdk.o_2
                com.applovin.impl.sdk.o_2.a(provider)
            }
            28 -> {
                val adapter = b as t_2.a_2
                t_2.e(adapter)
            }
            else -> {
                // Every code outside 0 to 28 lands here, so b must then be a w_2.b_2.
                val callback = b as w_2.b_2
                val instance = w_2.a
                callback.a()
            }
        }
    }
}
