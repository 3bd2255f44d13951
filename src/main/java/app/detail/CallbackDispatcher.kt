/*
 * Routes refresh, load-more, picked-file, scroll-offset, ad-SDK start-up and Task-completion
 * callbacks to one target object. Each method casts target to the screen or helper type its
 * callback belongs to, so a target that does not match the kind fails with ClassCastException when
 * the callback fires. Picked files go to a view model, which shows loading and then does the work
 * on AppDispatchers.io. The ad-SDK callback sets the privacy flags before it asks AdManager for
 * any ad, and it marks AdManager initialized last.
 */
package app.detail

import android.net.Uri
import android.util.Log
import android.webkit.WebView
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
import app.cancellation.AppDispatchers
import ext.setVisible
import app.feedback.FeedbackActivity2
import app.viewmodel.MainViewModel
import app.filter.SubjectActivity
import app.dialog.VideoCcDialog
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.coroutine.CoroutineLauncher
import app.util.CoroutineUtil
import androidx.activity.result.ActivityResultCallback
import feedback2.FeedbackActivity
import app.feedback.TrailerFragment
import app.feed.ShortVideoFragment
import app.callbacks.DetailHandler
import app.callbacks.DetailLoader
import app.adapter.HandleUriContinuation
import widget.CustomToolbar

// Stands for many small callbacks at once; where one method serves more than one of them, kind picks the branch.
class CallbackDispatcher(val target: Any, val kind: Int) : OnRefreshListener, ActivityResultCallback<Uri?>,
    ExtraView.OnRefreshListener, SwipeRefreshLayout.OnRefreshListener,
    CustomToolbar.OnOffsetListener, OnLoadMoreListener,
    AppLovinSdk.SdkInitializationListener,
    Continuation<Any?, Any?> {

    /**
     * Kind 1 pairs target with FeedbackActivity, and every other kind pairs it with
     * FeedbackActivity2. A null uri, as when the picker is dismissed, does nothing in either
     * branch.
     */
    override fun onActivityResult(uri: Uri?) {
        when (kind) {
            1 -> {
                val fb = target as FeedbackActivity
                if (uri != null) {
                    val viewModel = fb.viewModel
                    viewModel.showLoading()
                    // The uri is handled in the view model's own launch on the io dispatcher,
                    // after loading was shown above.
                    viewModel.launch(AppDispatchers.io) { HandleUriContinuation(viewModel, uri).invoke(this) }
                }
            }
            else -> {
                val fb = target as FeedbackActivity2
                if (uri != null) {
                    val viewModel = fb.viewModel
                    viewModel.showLoading()
                    // This branch starts its coroutine through CoroutineUtil, tied to the activity
                    // rather than to the view model, and FeedbackUriUploader does the upload.
                    CoroutineUtil.launch(fb, AppDispatchers.io) { FeedbackUriUploader(this, fb, uri).upload() }
                }
            }
        }
    }

    /**
     * Every kind except 7 takes target as DetailBinding2 and offset as a scroll distance.
     */
    override fun onOffsetChanged(offset: Int) {
        if (kind == 7) {
            onSubtitleLineChosen(target as VideoCcDialog, offset)
            return
        }
        val b = target as DetailBinding2
        // The title shows only once the scroll passes the whole cover height. With a 600px cover,
        // an offset of 600 keeps it hidden and 601 shows it.
        b.titleView.setVisible(offset > b.coverImage.height)
    }

    /**
     * Kind 7: the user scrolled VideoCcDialog's subtitle line list (widget.CustomToolbar) to the
     * line at index. That line is taken as the one spoken now, so the subtitle offset becomes the
     * line's time less the playing position, and the dialog re-syncs the player and the list, as
     * its delay and advance buttons do.
     */
    private fun onSubtitleLineChosen(dialog: VideoCcDialog, index: Int) {
        // Nothing happens if the dialog has no view model yet, or if index falls outside the item
        // list.
        val vm = dialog.viewModel ?: return
        val line = dialog.binding?.headerBar?.items?.getOrNull(index) ?: return
        val view = dialog.videoView
        // With no video view the position counts as 0, so the offset equals the line's own time.
        val position = if (view != null) view.currentPositionWhenPlaying else 0L
        // For example, a line at time 12000 chosen at position 10000 gives 2000. A line earlier
        // than the position gives a negative value.
        vm.lastPosition = line.time - position
        // This is called after the assignment so that the re-sync sees the new offset.
        dialog.syncProgress()
    }

    /**
     * Load-more on ShortVideoFragment's list fetches more random trailers. The layout argument is
     * ignored.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        val f = target as ShortVideoFragment
        f.viewModel.loadRandomTrailers()
    }

    /**
     * This single no-argument onRefresh serves both the ExtraView and the SwipeRefreshLayout
     * listener, and it always acts on SubjectActivity.
     */
    override fun onRefresh() {
        val a = target as SubjectActivity
        // loadingState is cleared before the detail load is launched again.
        a.loadingState.value = false
        CoroutineLauncher.launch(a, DetailLoader(a, null), DetailHandler(a))
    }

    /**
     * The overload that takes a RefreshLayout belongs to TrailerFragment and always calls
     * loadShortVideos with true.
     */
    override fun onRefresh(layout: RefreshLayout) {
        val f = target as TrailerFragment
        f.viewModel.loadShortVideos(true)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        LogUtils.i("ApplovinSdk initialize " + configuration)
        // Consent is set to true, do-not-sell and age restriction to false, each against the
        // application instance.
        AppLovinPrivacySettings.setHasUserConsent(true, MainApplication.instance)
        AppLovinPrivacySettings.setDoNotSell(false, MainApplication.instance)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, MainApplication.instance)
        AdManager.loadInterstitialAd()
        AdManager.loadRewardedAd()
        AdManager.loadBannerAd()
        AdManager.loadNativeAd()
        AdManager.loadMrecAd()
        // initialized is set only after all five ad-load calls have been made.
        AdManager.initialized = true
    }

    /**
     * Used as a Task continuation that copies the finished task's outcome into the
     * TaskCompletionSource held as target. It always returns null, so the Task produced by the
     * continuation yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
                // A failed or canceled task with a null exception completes it with a CancellationException.
                val tcs = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // task.result is read only after isSuccessful, because reading it from a
                    // failed task throws.
                    tcs.setResult(task.result)
                } else {
                    val ex = task.exception
                    if (ex != null) tcs.setException(ex) else tcs.setException(java.util.concurrent.CancellationException("Task canceled"))
                }
                return null
    }

}
