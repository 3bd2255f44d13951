package app.detail

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorsFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdManager
import app.model.ads.ExtraView
import app.model.ads.MainApplication
import app.ui.binding.DetailBinding2
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import app.cancellation.AppDispatchers
import crashlytics.QueuedReport
import deferred.DeferredValue
import app.inject.ValueProvider
import ext.setVisible
import app.feedback.FeedbackActivity2
import feedbackform.AttachmentUploadTask
import guard.SyncGuard
import logging.Logger
import app.viewmodel.MainViewModel
import main.SettingsStore
import app.filter.SubjectActivity
import refresh.LoadMoreCallback
import refresh.PullRefreshCallback
import refreshapi.RefreshContainer
import request.launchRequestOnIO
import app.callback.ResultCallback
import rollouts.RolloutsRegistrar
import scheduling.ContextScheduler
import feedback2.FeedbackActivity
import screen.ShortVideoListFragment
import app.feed.ShortVideoFragment
import subject.SubjectLoadTask
import subject.SubjectRequestLambda
import viewmodel.ImageUploadTask
import webmessage.PostedMessage
import webmessage.ReplyProxy
import webmessage.WebMessaging
import widget.CustomToolbar

// Stands for many small callbacks at once; where one method serves more than one of them, kind picks the branch.
class CallbackDispatcher(val target: Any, val kind: Int) : PullRefreshCallback, ResultCallback<Uri?>,
    ExtraView.OnRefreshListener, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event<Player.Listener>,
    AsyncFunction<Any?, Any?>, ProgressiveMediaExtractor.Factory, CustomToolbar.OnOffsetListener, LoadMoreCallback,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.i.k_2>, com.applovin.impl.sdk.d.e_2.a_2<Long>,
    AppLovinSdk.SdkInitializationListener, SyncGuard.CriticalSection<Any?>,
    DeferredValue.AvailabilityHandler<RolloutsRegistrar>, Continuation<Any?, Any?>, WebMessaging.MessageListener {

    /**
     * A mismatched target type makes the cast throw ClassCastException. A null uri does nothing,
     * so loading is shown only when an upload is actually launched.
     */
    override fun onResult(uri: Uri?) {
        when (kind) {
            1 -> {
                val fb = target as FeedbackActivity
                if (uri != null) {
                    val viewModel = fb.viewModel
                    // Loading is shown before the IO task starts, so it covers the whole upload.
                    viewModel.showLoading()
                    viewModel.launch(AppDispatchers.io, ImageUploadTask(viewModel, uri, null))
                }
            }
            else -> {
                // Every kind other than 1 goes to the feedback.FeedbackActivity path with
                // AttachmentUploadTask.
                val fb = target as FeedbackActivity2
                if (uri != null) {
                    val viewModel = fb.viewModel
                    viewModel.showLoading()
                    viewModel.launch(AppDispatchers.io, AttachmentUploadTask(viewModel, uri, null))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> =
        SimpleBasePlayer.K(target as ListenableFuture<Any?>, input)

    override fun onOffsetChanged(offset: Int) {
        val b = target as DetailBinding2
        // The title appears only once the offset is strictly past the cover height. At an offset
        // equal to the height it stays hidden.
        b.tvTitle.setVisible(offset > b.coverImage.height)
    }

    override fun onLoadMore(layout: RefreshContainer) {
        val f = target as ShortVideoFragment
        f.viewModel.loadMore()
    }

    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, id)

    /**
     * The rollouts subscriber is registered as soon as the registrar becomes available. The debug
     * line is written only when that tag is loggable at DEBUG.
     */
    override fun onAvailable(provider: ValueProvider<RolloutsRegistrar>) {
        provider.get().register()
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun onRefresh() {
        val a = target as SubjectActivity
        // The loading state is hidden before the subject request is relaunched on IO.
        a.loadingState.hide()
        a.launchRequestOnIO(SubjectLoadTask(a, null), SubjectRequestLambda(a))
    }

    override fun execute(): Any? {
        val r = target as ContextScheduler
        // Every active context is rescheduled with 1. With no active contexts nothing is
        // scheduled, and the result is always null.
        for (context in r.store.activeContexts()) {
            r.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun onPullRefresh(layout: SmartRefreshLayout) {
        val f = target as ShortVideoListFragment
        f.viewModel.loadShortVideos(true)
    }

    override fun getUpdatedValue(value: Long): Long = com.applovin.impl.sdk.d.g_2.b(target as Long, value)

    override fun invoke(listener: Player.Listener) {
        CastPlayer.n(target as CastPlayer, listener)
    }

    override fun onPostMessage(view: WebView, message: PostedMessage, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogUtils.i("ApplovinSdk initialize " + configuration)
        // Privacy flags are set before any ad load is requested.
        AppLovinPrivacySettings.setHasUserConsent(true, MainApplication.instance)
        AppLovinPrivacySettings.setDoNotSell(false, MainApplication.instance)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, MainApplication.instance)
        AdManager.loadInterstitialAd()
        AdManager.loadRewardedAd()
        AdManager.loadBannerAd()
        AdManager.loadNativeAd()
        AdManager.loadAppOpenAd()
        AdManager.loadMrecAd()
        // The initialized flag is set only after every load call has been issued, and before the
        // stored preference is applied.
        AdManager.initialized = true
        AdManager.applyAdPreference(SettingsStore.adPreference)
        // A failure while posting the SDK state is swallowed, so it cannot undo the setup above.
        runCatching {
            MainViewModel.viewModel.adSdkState.post(AdManager.sdkState)
        }
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.i.k_2) {
        (target as com.applovin.exoplayer2.i.d_2).releaseOutputBuffer(buffer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 15 returns whether the report was enqueued. The report file is deleted only on
        // success. A failed delete is just logged, and the result still counts as enqueued.
        when (kind) {
            15 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    val result = task.result as QueuedReport
                    val logger = Logger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId())
                    val file = result.reportFile()
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    enqueued = false
                }
                return enqueued
            }
            else -> {
                // Other kinds forward the task's outcome to the TaskCompletionSource. A failed
                // task with a null exception leaves it unset.
                val tcs = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    tcs.setResult(task.result)
                } else {
                    val ex = task.exception
                    if (ex != null) tcs.setException(ex)
                }
                return null
            }
        }
    }

}
