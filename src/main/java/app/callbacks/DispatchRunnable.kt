package app.callbacks

import app.filter.ScrollFabBehavior
import androidx.appcompat.widget.Toolbar
import app.database.ChangeTracker
import app.debug.guard.CrashGuard
import app.events.DeviceUtils
import app.indexing.AppIndexingManager
import app.messaging.PreferenceQueue
import app.messaging.ServiceConnector
import app.tasks.EventTask
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.gb_2
import com.inmobi.media.m1_2
import com.inmobi.media.n6_2
import com.inmobi.media.v1_2
import com.ironsource.kc.b
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.util.Arrays
import java.util.Locale
import org.json.JSONArray

/**
 * Performs one of several deferred actions on [target], chosen by [type].
 */
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {
    /**
     * Each type casts target to a different class, so a target that does not match its type throws
     * ClassCastException. Any unlisted type, such as 1 or anything above 27, falls to the else
     * branch.
     */
    override fun run() {
        when (type) {
            0 -> (target as ScrollFabBehavior).isBusy = false
            2 -> (target as Toolbar).M?.b?.collapseActionView()
            3 -> (target as androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader).createMetadata()
            4 -> {
                val tracker = target as ChangeTracker
                // The tracker lock is held before the table-states lock. Every flag is cleared and
                // needsSync is set, so all tables count as unsynced. The statement is closed while
                // the lock is still held.
                synchronized(tracker.lock) {
                    tracker.initialized = false
                    val states = tracker.tableStates
                    synchronized(states) {
                        Arrays.fill(states.flags, false)
                        states.needsSync = true
                    }
                    tracker.statement?.close()
                }
            }
            5 -> throw NullPointerException()
            6 -> com.applovin.exoplayer2.a.a_2.o(target as com.applovin.exoplayer2.a.a_2)
            7 -> (target as com.applovin.exoplayer2.ui.f_2).nt()
            8 -> (target as com.applovin.impl.mediation.debugger.ui.d.d_2).notifyDataSetChanged()
            9 -> com.applovin.impl.sdk.a.b_2.e(target as com.applovin.impl.sdk.a.b_2)
            10 -> com.applovin.impl.sdk.b.b_2.a(target as com.applovin.impl.sdk.b.b_2)
            11 -> com.applovin.impl.sdk.e.p_2.c(target as com.applovin.impl.sdk.e.p_2)
            12 -> com.applovin.impl.sdk.network.f_2.d(target as com.applovin.impl.sdk.network.f_2)
            13 -> {
                val appId = target as String
                // This is skipped while CrashGuard marks AppIndexingManager as crashing. Any
                // Throwable goes to CrashGuard.handleThrowable rather than to the caller.
                if (!CrashGuard.isCrashing(AppIndexingManager::class.java)) {
                    try {
                        val params = Bundle()
                        val identifiers = com.facebook.internal.b_2.a_2.a(FacebookSdk.getApplicationContext())
                        // The extinfo array is positional: model, identifier or "", "0", emulator
                        // flag "1" or "0", then the locale, for example "en_US".
                        val extInfoArray = JSONArray()
                        extInfoArray.put(Build.MODEL ?: "")
                        if (identifiers?.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }
                        extInfoArray.put("0")
                        extInfoArray.put(if (DeviceUtils.isEmulator()) "1" else "0")
                        var locale: Locale? = null
                        // A failure reading the context locale is ignored, and the default locale
                        // is used instead.
                        try {
                            locale = FacebookSdk.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        extInfoArray.put(locale.language + "_" + locale.country)
                        val extInfo = extInfoArray.toString()
                        params.putString("device_session_id", AppIndexingManager.getCurrentDeviceSessionId())
                        params.putString("extinfo", extInfo)
                        // Ask the Graph API whether app indexing is enabled for this app
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        // executeAndWait is synchronous, so this call blocks the thread it runs on
                        // until the request completes.
                        val jsonObject = GraphRequest(null, path, params, HttpMethod.POST, null).executeAndWait().jsonObject
                        val enabled = AppIndexingManager.isAppIndexingEnabled
                        // A null response or a missing field counts as disabled.
                        enabled.set(jsonObject != null && jsonObject.optBoolean("is_app_indexing_enabled", false))
                        // When disabled, the session id is cleared. When enabled, the scheduler
                        // runs only if it is set.
                        if (!enabled.get()) {
                            AppIndexingManager.deviceSessionId = null
                        } else {
                            AppIndexingManager.indexScheduler?.schedule()
                        }
                        AppIndexingManager.isCheckingSession = false
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(AppIndexingManager::class.java, th)
                    }
                }
            }
            14 -> {
                val task = target as EventTask
                // This uses the same CrashGuard gating and routing as the indexing branch.
                if (!CrashGuard.isCrashing(EventTask::class.java)) {
                    try {
                        task.execute()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(EventTask::class.java, th)
                    }
                }
            }
            15 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.e()
                }
            }
            16 -> {
                val queue = target as PreferenceQueue
                // Iterating under the items lock stops concurrent changes from breaking the loop.
                // The separator follows every item, so items a and b with "," give "a,b,".
                // commit() writes synchronously.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            17 -> {
                val request = target as ServiceConnector.BindRequest
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing."
                )
                // trySetResult leaves an already completed task unchanged.
                request.taskSource.trySetResult(null)
            }
            18 -> com.inmobi.ads.controllers.a_2.d(target as com.inmobi.ads.controllers.a_2)
            19 -> com.inmobi.media.b0_2.a(target as com.inmobi.media.b0_2)
            20 -> com.inmobi.media.c0_2.a(target as () -> Unit)
            21 -> gb_2.a(target as gb_2)
            22 -> m1_2.e(target as m1_2)
            23 -> n6_2.b(target as n6_2)
            24 -> v1_2.a(target as v1_2)
            25 -> (target as b).onUIReady()
            26 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            27 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            else -> ShowOperationState.c(target as ShowOperationState)
        }
    }
}
