/*
 * Runs AppLovin MAX advertising for the whole app from one singleton. It initializes the SDK,
 * keeps interstitial and rewarded ads loaded, caches native ads for several screen slots, and
 * keeps banner and MREC views ready. Activity lifecycle callbacks and a foreground observer decide
 * when full-screen ads are tried: interstitials outside the detail page, and rewarded ads inside
 * it after a countdown. Interstitial, rewarded and native slots share one pattern: a fail counter
 * with linear-backoff retry jobs on scope, and load callbacks that reset the counter and hand
 * loaded views to waiting callbacks. initSdk must run first, because the create methods return
 * without creating anything while sdk is null, and destroy cancels the retry and countdown jobs
 * and releases the loaded ads.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.model.ads.MainApplication
import base.ActivityLifecycleAdapter
import ads.AdManager
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.common.R
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.viewmodel.EventTracker
import main.FeedbackObserver
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import org.json.JSONObject
import app.ui3.ActivityStack
import app.ui3.ToastUtils
import app.util.LiveDataUtils
import app.util.ScreenUtils
import app.util.ViewUtils

object AdUtil {
    /**
     * Background scope for the retry, countdown and unified-ID jobs. It is never cancelled as a
     * whole, so each job is kept in its own field and cancelled one by one. Retry jobs run on
     * Dispatchers.Default, so the load calls they make run off the main thread. The countdown is
     * the exception, because it switches to Main.
     */
    val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Package prefixes matched with startsWith against the class name of the previously started
     * activity. A match means the detail page is being entered again from an ad's full-screen
     * activity. "com.android" matches any class under that prefix, so coming back from such an
     * activity also skips the rewarded attempt.
     */
    val adNetworkPackages = listOf(
        "com.android",
        "com.applovin",
        "com.facebook",
        "com.google",
        "com.inmobi",
        "com.ironsource",
        "com.mbridge",
        "com.unity3d",
        "com.bytedance"
    )

    /**
     * Class name of the detail activity. While it is empty, no activity class name equals it, so
     * inDetailPage stays false and showRewardedAd declines.
     */
    var detailActivityName = ""
    /**
     * Class names of the activities on which showInterstitialAd declines, checked against the
     * activity on top of ActivityStack at the moment of the attempt.
     */
    var interstitialExcludedActivities = listOf<String>()
    /**
     * Starting this activity sets pendingDetailCheck, which makes the next interstitial or
     * rewarded attempt decline once. This activity is also left out when currentActivityName is
     * updated.
     */
    var fallbackActivityName = ""
    /**
     * System.identityHashCode of the last created detail activity instance. onActivityDestroyed
     * uses it so that it clears rewardedCallback only for that exact instance.
     */
    var detailActivityHash = 0
    /**
     * True while the activity last resumed, or last started other than the fallback one, is the
     * detail activity. Rewarded ads require it to be true and interstitials require it to be
     * false.
     */
    var inDetailPage = false
    /**
     * Class name of the previously started activity, excluding the fallback one. onActivityStarted
     * reads it before overwriting it.
     */
    var currentActivityName: String? = null
    /**
     * Set when an interstitial hides, and also when a rewarded ad shown with
     * rewardedAfterInterstitial hides. The interstitial cooldown counts from this time.
     */
    var lastInterstitialTime = 0L
    var lastRewardedTime = 0L
    /**
     * Picks which timestamp and which cooldown showRewardedAd uses. showInterstitialAd clears it,
     * and the rewarded onAdHidden clears it after using it.
     */
    var rewardedAfterInterstitial = false
    /**
     * Set by the display callbacks and cleared on hide or on display failure. While either flag is
     * true, neither kind of full-screen ad is shown, and the stale refresh for that kind is
     * skipped.
     */
    var interstitialShowing = false
    var rewardedShowing = false
    /**
     * The first interstitial attempt that passes the other conditions applies the start-count
     * threshold and clears this flag, whether or not an ad then shows.
     */
    var firstInterstitialCheck = true
    /**
     * Makes the next passing rewarded attempt check the free-watch allowance. It is set again when
     * a detail activity is created without saved state, and a declined attempt clears it.
     */
    var firstRewardedCheck = true
    /**
     * Set when the first passing check finds no free watches left, so rewardedCallback may run
     * when that rewarded ad hides. It is cleared in the cooldown branch and on hide.
     */
    var pendingRewardedCheck = false
    var pendingDetailCheck = false
    /**
     * One-shot block on interstitials. The next declined interstitial attempt clears it.
     */
    var interstitialBlocked = false
    /**
     * showRewardedAd declines attempts made within 1000 ms of this time. The value 0 means no
     * rewarded ad has hidden yet, and it turns the check off.
     */
    var lastRewardedDismissTime = 0L

    /**
     * Null until initSdk runs.
     */
    var sdk: AppLovinSdk? = null

    var interstitialAd: MaxInterstitialAd? = null
    var rewardedAd: MaxRewardedAd? = null
    /**
     * External listener that receives each rewarded event before this class handles it. While it
     * is set, a load that finishes after a pending show request does not show the ad
     * automatically.
     */
    var rewardedListener: RewardedAdListener? = null
    /**
     * Invoked after a rewarded ad hides, but only when pendingRewardedCheck is set and
     * UserPreferences.shouldShowVipDialogAfterHideAd is true. It is cleared when the detail
     * instance recorded in detailActivityHash is destroyed.
     */
    var rewardedCallback: (() -> Unit)? = null

    /**
     * Preloaded banner views. autoRefreshAds adds one per pass until there are three, and only
     * destroy empties the list.
     */
    val bannerViews = mutableListOf<MaxAdView>()
    @SuppressLint("StaticFieldLeak")
    var mrecAdView: MaxAdView? = null
    /**
     * Current pause-video ad. When its count shows it was handed out and its view is unattached,
     * autoRefreshAds moves it to pendingPauseVideoAd and loads a replacement.
     */
    var pauseVideoAd: AdEntry? = null
    var pendingPauseVideoAd: AdEntry? = null
    val shortVideoCallbacks = mutableSetOf<(MaxNativeAdView) -> Unit>()
    /**
     * The single consumer waiting for a short-video ad. loadShortVideoAd replaces it on each call
     * that finds no cached ad.
     */
    var shortVideoCallback: ((MaxNativeAdView) -> Unit)? = null
    var shortVideoAd: AdEntry? = null
    /**
     * Loaded vertical native ads kept for reuse. autoRefreshAds stops adding to the list at 12
     * entries.
     */
    val movieVerticalViews = mutableListOf<AdEntry>()
    /**
     * Loads still owed in the current batch. Each successful load lowers it and chains another
     * load while it stays above zero. A failure leaves it unchanged, so the retry carries on with
     * the batch.
     */
    var pendingMovieVerticalCount = 0
    /**
     * Consumers waiting for a vertical ad. Each successful load hands its view to the first one in
     * insertion order and removes it.
     */
    val movieVerticalCallbacks = mutableSetOf<(MaxNativeAdView) -> Unit>()
    /**
     * These three fields play the same roles as the vertical ones, and autoRefreshAds caps this
     * list at 7.
     */
    val movieHorizontalViews = mutableListOf<AdEntry>()
    var pendingMovieHorizontalCount = 0
    val movieHorizontalCallbacks = mutableSetOf<(MaxNativeAdView) -> Unit>()
    /**
     * These fields play the same roles for the home banner slot, which queryAdvertByPosition
     * fills. The slot has no loading flag, so only the pending and fail counts stop a second batch
     * from starting.
     */
    val homeBannerViews = mutableListOf<AdEntry>()
    var pendingHomeBannerCount = 0
    val homeBannerCallbacks = mutableSetOf<(MaxNativeAdView) -> Unit>()

    /**
     * Each flag is set when a load starts and cleared in the load callbacks. autoRefreshAds skips
     * a slot while its flag is set, and loadShortVideoAd then only stores its callback.
     */
    var pauseVideoLoading = false
    var shortVideoLoading = false
    var movieVerticalLoading = false
    var movieHorizontalLoading = false

    /**
     * Set when a full-screen load starts and cleared by its load callbacks. The flags are only
     * logged and reset here, and no decision reads them.
     */
    var rewardedLoading = false
    var interstitialLoading = false

    /**
     * A nonzero value marks a show request made while the ad was not ready; the next successful
     * load clears it and tries the show again. The code only tests whether the value is positive.
     */
    var interstitialShowRequestTime = 0L

    var rewardedShowRequestTime = 0L

    /**
     * Receives each newly loaded pause-video view, and stays set across loads until destroy clears
     * it.
     */
    var pauseVideoCallback: ((MaxNativeAdView) -> Unit)? = null

    /**
     * Key and unit IDs used by initSdk and the create methods. A blank unit ID makes the matching
     * create method return without creating anything.
     */
    var sdkKey = ""
    var nativeAdUnitId = ""
    var bannerAdUnitId = ""
    var interstitialAdUnitId = ""
    var rewardedAdUnitId = ""
    var mrecAdUnitId = ""

    /**
     * Start times of the last full-screen loads. The stale checks reload only after more than two
     * minutes have passed since these times.
     */
    var interstitialLoadTime = 0L
    var rewardedLoadTime = 0L

    /**
     * Consecutive load failures for each kind of ad. A nonzero count sets the retry delay to count
     * × 4000 ms, and it makes autoRefreshAds and the stale checks leave reloading to the retry
     * job. The next successful load resets it to zero.
     */
    var interstitialLoadFailCount = 0
    var rewardedLoadFailCount = 0
    var pauseVideoLoadFailCount = 0
    var homeBannerLoadFailCount = 0
    var movieVerticalLoadFailCount = 0
    var movieHorizontalLoadFailCount = 0
    var shortVideoLoadFailCount = 0

    var adDestroyed = false
    /**
     * Number of times the current pushInmobiUnifiedId loop has found InMobi not yet initialized.
     */
    var unifiedIdRetryCount = 0

    var autoRefreshJob: Job? = null

    /**
     * Each field holds at most one pending retry, because the failure handlers cancel the previous
     * job before launching a new one.
     */
    var interstitialRetryJob: Job? = null
    var rewardedRetryJob: Job? = null
    var pauseVideoRetryJob: Job? = null
    var homeBannerRetryJob: Job? = null
    var movieVerticalRetryJob: Job? = null
    var movieHorizontalRetryJob: Job? = null
    var configUpdateJob: Job? = null
    var shortVideoRetryJob: Job? = null
    var mrecRetryJob: Job? = null
    var unifiedIdJob: Job? = null
    /**
     * Countdown that ends in a rewarded attempt. Restarting the countdown cancels it, and so does
     * stopping the detail activity.
     */
    var rewardedCountDownJob: Job? = null

    /**
     * Loaders are created on first use, with their listeners attached. In destroy, each entry's ad
     * is destroyed through the loader that loaded it, before that loader itself is destroyed.
     */
    var pauseVideoLoader: MaxNativeAdLoader? = null
    var homeBannerLoader: MaxNativeAdLoader? = null
    var movieVerticalLoader: MaxNativeAdLoader? = null
    var movieHorizontalLoader: MaxNativeAdLoader? = null
    var shortVideoLoader: MaxNativeAdLoader? = null

    /**
     * Seconds left before a rewarded attempt. It counts 10 down to 0 during the countdown and
     * holds -1 while no countdown is shown.
     */
    val countDownLiveData = MutableLiveData(-1)

    /**
     * Tries an interstitial each time its owner reaches STARTED. showInterstitialAd decides
     * whether anything actually shows.
     */
    val foregroundObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                showInterstitialAd()
            }
        }
    }

    /**
     * Shared by every banner from createBannerAd. It only tracks clicks, so a failed banner load
     * is not retried.
     */
    private val bannerAdListener = object : MaxAdViewAdListener {
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {
            EventTracker.trackClickAd("banner", ad.toString())
        }

        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    }

    /**
     * Attached with observeForever when the interstitial and rewarded ads are created, and removed
     * in destroy. observeForever has no lifecycle owner, so these observers stay attached until
     * they are removed.
     */
    val configChangeListener = ConfigChangeObserver()

    val adsConfigListener = FeedbackObserver(1)

    /**
     * Follows which activity is in front, in order to drive the rewarded flow on the detail page
     * and to flag the fallback activity.
     */
    val activityLifecycleCallbacks = object : ActivityLifecycleAdapter {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity::class.java.name == detailActivityName) {
                detailActivityHash = System.identityHashCode(activity)
                // A null savedInstanceState means a new entry rather than a recreation, so only a
                // fresh entry turns the free-watch check back on.
                if (savedInstanceState == null) {
                    LogUtils.i("activityLifecycle firstInDetail = true")
                    firstRewardedCheck = true
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Comparing identity hashes ties the clearing to the instance recorded at creation.
            // Destroying an older detail instance after a newer one was created leaves the
            // callback in place.
            if (System.identityHashCode(activity) == detailActivityHash) {
                rewardedCallback = null
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // Resume updates the flag for every activity, including the fallback one that
            // onActivityStarted skips.
            inDetailPage = activity.javaClass.name == detailActivityName
        }

        override fun onActivityStarted(activity: Activity) {
            // Starting the fallback activity only sets pendingDetailCheck. It changes neither
            // inDetailPage nor currentActivityName, so the next started activity still compares
            // against the one before it.
            if (activity.javaClass.name == fallbackActivityName) {
                pendingDetailCheck = true
            } else {
                inDetailPage = activity.javaClass.name == detailActivityName
                if (inDetailPage) {
                    // Coming back from an ad network's activity does not trigger another rewarded ad
                    val previous = currentActivityName
                    var fromAdActivity = false
                    // For example, if the previous class name starts with "com.applovin", find
                    // returns that prefix, fromAdActivity becomes true and no rewarded attempt
                    // starts. A null or blank previous name counts as not coming from an ad.
                    if (previous != null && !previous.isBlank()) {
                        try {
                            fromAdActivity = adNetworkPackages.find { previous.startsWith(it) } != null
                        } catch (e: Exception) {
                            LogUtils.w(e)
                        }
                    }
                    if (!fromAdActivity) {
                        (activity as FragmentActivity).lifecycleScope.launch {
                            showRewardedAd()
                        }
                    }
                }
                // Updated after the check, so that the check sees the activity started before this
                // one.
                currentActivityName = activity::class.java.name
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Stopping the detail page ends any countdown and hides it, so no rewarded attempt
            // fires while the page is not visible.
            if (activity::class.java.name == detailActivityName) {
                LogUtils.i("stopShowAdCountDown")
                rewardedCountDownJob?.cancel()
                rewardedCountDownJob = null
                LiveDataUtils.setValue(countDownLiveData, -1)
            }
        }
    }

    /**
     * Waits UserPreferences.showRewardedAdCd minutes, polls every 5 s until a rewarded ad is
     * ready, counts 10 down to 0 in countDownLiveData, and then tries the ad. For example, with a
     * value of 2 and an ad already ready, the attempt comes after 120 s plus 11 ticks of one
     * second, about 131 s. Each call cancels the running countdown, so only one countdown runs at
     * a time.
     */
    fun startRewardedAdCountDown() {
        rewardedCountDownJob?.cancel()
        // Runs on the main dispatcher, so the showRewardedAd call at the end runs on the main
        // thread as well.
        rewardedCountDownJob = scope.launch(Dispatchers.Main) {
            LogUtils.i("startRewardedAdCountDown")
            // The preference is in minutes, and 60000 ms make one minute.
            delay(UserPreferences.showRewardedAdCd * 60000L)
            // The loop leaves only when an ad is ready or the job is cancelled. Meanwhile it keeps
            // asking for a reload through the stale check, which does nothing while a retry job
            // owns reloading.
            while (true) {
                if (isRewardedReady()) {
                    break
                }
                LogUtils.i("广告没准备好, 5秒后再试")
                refreshRewardedIfStale()
                delay(5000)
            }
            (10 downTo 0).forEach {
                LogUtils.i(it)
                countDownLiveData.postValue(it)
                delay(1_000)
            }
            LiveDataUtils.setValue(countDownLiveData, -1)
            LogUtils.i("startRewardedAdCountDown Over")
            // showRewardedAd checks every condition again, so the end of the countdown does not
            // guarantee an ad.
            showRewardedAd()
        }
    }

    /**
     * One pass that tops up the ad slots in a fixed order and waits 500 ms after each load it
     * starts. Slots that are loading, failing, full or turned off in the settings are skipped.
     * Cancellation is rethrown so the caller's job stops, and other errors are only logged.
     */
    suspend fun autoRefreshAds() {
        runCatching {
            // The stale checks return true only when they started a load, so the 500 ms pause
            // follows real work.
            if (refreshInterstitialIfStale()) {
                LogUtils.d("autoRefresh loadInterstitialAd")
                delay(500)
            }

            if (refreshRewardedIfStale()) {
                LogUtils.d("autoRefresh loadRewardedAd")
                delay(500)
            }

            if (!movieVerticalLoading && movieVerticalViews.size < 12 &&
                movieVerticalLoadFailCount == 0 && pendingMovieVerticalCount == 0
            ) {
                // Enough cached ads that are not attached to a parent yet: nothing to load
                val hasFreeView =
                    movieVerticalViews.size >= 4 && movieVerticalViews.any { it.view.parent == null }
                // For example, 5 cached views that are all attached give hasFreeView false, so one
                // more ad is loaded. 3 cached views with one free also lead to a load, because
                // fewer than 4 never count as free.
                if (!hasFreeView && UserPreferences.isShowVideoListAd) {
                    LogUtils.d("autoRefresh movieVertical")
                    // A pending count of 1 makes this a single load: the loaded callback lowers it
                    // to 0 and does not chain another.
                    pendingMovieVerticalCount = 1
                    loadMovieVerticalNativeAd(null)
                    delay(500)
                }
            }

            if (!movieHorizontalLoading && movieHorizontalViews.size < 7 &&
                movieHorizontalLoadFailCount == 0 && pendingMovieHorizontalCount == 0
            ) {
                // Enough cached ads that are not attached to a parent yet: nothing to load
                val hasFreeView =
                    movieHorizontalViews.size >= 3 && movieHorizontalViews.any { it.view.parent == null }
                // The thresholds here are 3 for a free view and 7 for the cap, against 4 and 12
                // for the vertical slot.
                if (!hasFreeView && UserPreferences.isShowVideoListAd) {
                    LogUtils.d("autoRefresh movieHorizontal")
                    pendingMovieHorizontalCount = 1
                    loadMovieHorizontalNativeAd(null)
                    delay(500)
                }
            }

            // Only one short-video ad is cached, and this load carries no waiting callback.
            if (shortVideoAd == null && UserPreferences.isShowShortVideoAd) {
                LogUtils.d("autoRefresh shortVideo")
                loadShortVideoAd(null)
                delay(500)
            }

            // Only one banner is created per pass, so reaching three takes three passes.
            if (bannerViews.size < 3) {
                LogUtils.d("autoRefresh createBannerAd")
                createBannerAd()
                delay(500)
            }

            // A single MREC view is kept, and it is rebuilt only after destroy clears the field.
            if (mrecAdView == null) {
                LogUtils.d("autoRefresh createMrecBannerAd")
                createMrecBannerAd()
                delay(500)
            }

            // Skipped while a pause load is running or a retry owns reloading.
            if (!pauseVideoLoading && pauseVideoLoadFailCount == 0 && UserPreferences.isShowPauseVideoAd) {
                pauseVideoAd?.apply {
                    // An unattached ad that was already shown moves to the pending slot
                    if (pendingPauseVideoAd == null && view.parent == null && count >= 1) {
                        LogUtils.d("pauseVideoAd show count = $count")
                        pendingPauseVideoAd = this
                        pauseVideoAd = null
                    }
                }
                // Loads a replacement once the slot is empty. If a pending ad already existed, the
                // shown ad stays where it is and nothing is loaded.
                if (pauseVideoAd == null && UserPreferences.isShowPauseVideoAd) {
                    LogUtils.d("autoRefresh pauseVideo")
                    loadPauseVideoNativeAd()
                    delay(500)
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            } else {
                LogUtils.e(error)
            }
        }
    }

    /**
     * Builds a banner 50 dp tall, anchored to the bottom of a FrameLayout parent, and starts one
     * load. Auto refresh is stopped, so the banner keeps its first ad. It is built with the
     * application context and returns null when the SDK is not initialized or the unit ID is
     * blank.
     */
    fun createBannerAd(): MaxAdView? {
        val s = sdk ?: return null
        val a = bannerAdUnitId.takeUnless(String::isNullOrBlank) ?: return null
        val bannerAd = MaxAdView(a, MaxAdFormat.BANNER, s, MainApplication.instance)
        bannerAd.setListener(bannerAdListener)
        val height = ScreenUtils.dpToPx(50)
        val lp =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                gravity = Gravity.BOTTOM
            }
        bannerAd.layoutParams = lp
        bannerAd.setBackgroundColor(Color.TRANSPARENT)
        bannerAd.setGravity(Gravity.CENTER)
        bannerAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        bannerAd.stopAutoRefresh()
        bannerAd.loadAd()
        bannerViews.add(bannerAd)
        return bannerAd
    }

    /**
     * Same pattern as createBannerAd, but the ad is 250 dp tall and wraps its width. The new view
     * replaces whatever mrecAdView held.
     */
    fun createMrecBannerAd(): MaxAdView? {
        val s = sdk ?: return null
        val a = mrecAdUnitId.takeUnless(String::isNullOrBlank) ?: return null
        val mrecAd = MaxAdView(a, MaxAdFormat.MREC, s, MainApplication.instance)
        mrecAd.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {
                EventTracker.trackClickAd("mrec", ad.toString())
            }

            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        })
        val height = ScreenUtils.dpToPx(250)
        val lp =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply {
                gravity = Gravity.BOTTOM
            }
        mrecAd.layoutParams = lp
        mrecAd.setGravity(Gravity.CENTER)
        mrecAd.setBackgroundColor(Color.TRANSPARENT)
        mrecAd.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        mrecAd.stopAutoRefresh()
        mrecAd.loadAd()
        mrecAdView = mrecAd
        return mrecAd
    }

    /**
     * Cancels the jobs before releasing any ads, so a retry cannot start a load on an ad that is
     * being destroyed. Views are detached from their parents before destruction, and loaded native
     * ads are destroyed before their loaders.
     */
    fun destroy() {
        MainViewModel.viewModel
            .apply {
                feedbackLiveData.removeObserver(configChangeListener)
                feedbackLiveData.removeObserver(adsConfigListener)
            }
        // Cancelling only stops future retries; it does not undo loads already requested.
        autoRefreshJob?.cancel()
        interstitialRetryJob?.cancel()
        rewardedRetryJob?.cancel()
        pauseVideoRetryJob?.cancel()
        homeBannerRetryJob?.cancel()
        movieVerticalRetryJob?.cancel()
        movieHorizontalRetryJob?.cancel()
        shortVideoRetryJob?.cancel()
        mrecRetryJob?.cancel()
        unifiedIdJob?.cancel()
        rewardedCountDownJob?.cancel()
        autoRefreshJob = null
        interstitialRetryJob = null
        rewardedRetryJob = null
        pauseVideoRetryJob = null
        homeBannerRetryJob = null
        movieVerticalRetryJob = null
        movieHorizontalRetryJob = null
        shortVideoRetryJob = null
        mrecRetryJob = null
        rewardedCountDownJob = null
        interstitialAd?.destroy()
        interstitialAd = null
        rewardedAd?.destroy()
        rewardedAd = null
        // Detaching first keeps destroyed views out of any layout still on screen.
        bannerViews.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        bannerViews.clear()
        mrecAdView?.apply {
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        mrecAdView = null
        // The pending pause ad is also destroyed through pauseVideoLoader, because that loader
        // loaded it.
        pauseVideoAd?.apply {
            (view.parent as? ViewGroup)?.removeView(view)
            pauseVideoLoader?.destroy(ad)
        }
        pauseVideoAd = null
        pendingPauseVideoAd?.apply {
            (view.parent as? ViewGroup)?.removeView(view)
            pauseVideoLoader?.destroy(ad)
        }
        pendingPauseVideoAd = null
        pauseVideoLoader?.destroy()
        pauseVideoLoader = null
        homeBannerViews.forEach {
            (it.view.parent as? ViewGroup)?.removeView(it.view)
            homeBannerLoader?.destroy(it.ad)
        }
        homeBannerViews.clear()
        homeBannerLoader?.destroy()
        homeBannerLoader = null
        movieVerticalViews.forEach {
            (it.view.parent as? ViewGroup)?.removeView(it.view)
            movieVerticalLoader?.destroy(it.ad)
        }
        movieVerticalViews.clear()
        movieVerticalLoader?.destroy()
        movieVerticalLoader = null
        movieHorizontalViews.forEach {
            (it.view.parent as? ViewGroup)?.removeView(it.view)
            movieHorizontalLoader?.destroy(it.ad)
        }
        movieHorizontalViews.clear()
        movieHorizontalLoader?.destroy()
        movieHorizontalLoader = null
        shortVideoAd?.apply {
            (view.parent as? ViewGroup)?.removeView(view)
            shortVideoLoader?.destroy(ad)
        }
        shortVideoAd = null
        shortVideoLoader?.destroy()
        shortVideoLoader = null
        shortVideoCallback = null
        shortVideoLoading = false
        // Clearing the waiting callbacks ensures that no screen receives a view after teardown.
        movieVerticalCallbacks.clear()
        movieHorizontalCallbacks.clear()
        homeBannerCallbacks.clear()
        pauseVideoCallback = null
        rewardedCallback = null
        rewardedListener = null
        pauseVideoLoading = false
        movieVerticalLoading = false
        movieHorizontalLoading = false
        // Resetting the counters means a later session starts with no pending batches and no
        // backoff.
        pendingHomeBannerCount = 0
        pendingMovieVerticalCount = 0
        pendingMovieHorizontalCount = 0
        rewardedLoadFailCount = 0
        interstitialLoadFailCount = 0
        homeBannerLoadFailCount = 0
        pauseVideoLoadFailCount = 0
        movieVerticalLoadFailCount = 0
        movieHorizontalLoadFailCount = 0
        interstitialLoading = false
        rewardedLoading = false
        rewardedShowing = false
        interstitialShowing = false
        rewardedShowRequestTime = 0
        interstitialShowRequestTime = 0
        rewardedLoadTime = 0
        interstitialLoadTime = 0
        adDestroyed = false
    }

    /**
     * Detaches the entry's view and destroys its ad through movieVerticalLoader. When that loader
     * is null, only the view is detached.
     */
    fun destroyNativeAd(v: AdEntry) {
        LogUtils.d("destroyNativeAd $v")
        ViewUtils.removeFromParent(v.view)
        movieVerticalLoader?.destroy(v.ad)
    }

    /**
     * Ads are requested only when vipFlagState is true and the short-video setting is on;
     * otherwise the callback is dropped and never invoked. A cached ad is handed out at once and
     * its count goes up. If no ad is cached, the callback becomes the single waiting consumer and
     * a load starts unless one is already running.
     */
    fun loadShortVideoAd(callback: ((MaxNativeAdView) -> Unit)?) {
        val enableAd = MainViewModel.viewModel.vipFlagState.value
        if (enableAd == true && UserPreferences.isShowShortVideoAd) {
            val find = shortVideoAd
            LogUtils.v("getOrLoadMovieHorizontalNativeAd\nfind = ${System.identityHashCode(find)}")
            // Every caller receives the same cached view, and it stays in shortVideoAd.
            if (find != null) {
                find.count++
                callback?.invoke(find.view)
                return
            }
            shortVideoCallback = callback

            if (shortVideoLoading) {
                return
            }

            loadShortVideoNativeAd()
        }
    }

    /**
     * Creates the home banner loader once, when the SDK and the native unit ID are available. Its
     * listener fills homeBannerViews, serves one waiting callback per load, chains loads while a
     * batch is pending and retries failures with backoff.
     */
    fun createHomeBannerLoader() {
        if (homeBannerLoader != null) {
            return
        }
        val s = sdk ?: return
        val a = nativeAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        homeBannerLoader = MaxNativeAdLoader(a, s, MainApplication.instance).apply {
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdClicked(ad: MaxAd) {
                    EventTracker.trackClickAd("home_banner", ad.toString())
                }

                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, p0: MaxAd) {
                    LogUtils.v("HomeBanner onNativeAdLoaded")
                    homeBannerLoadFailCount = 0
                    maxNativeAdView?.let {
                        // The guard keeps a load made outside any batch from pushing the count
                        // below zero.
                        if (pendingHomeBannerCount > 0) {
                            pendingHomeBannerCount--
                        }
                        val entry = AdEntry(p0, maxNativeAdView)
                        homeBannerViews += entry
                        // Only the first waiting callback is served for each load, and the entry
                        // stays in homeBannerViews with a count of 1. With no callback waiting,
                        // the entry is cached with a count of 0.
                        homeBannerCallbacks.iterator().run {
                            if (hasNext()) {
                                next().invoke(entry.view)
                                remove()
                                entry.count++
                            }
                        }
                    }
                    // Chains the next load of the batch. The check sits outside the let, so it
                    // also chains when the loaded view was null.
                    if (pendingHomeBannerCount > 0) {
                        loadHomeBannerNativeAd(null)
                    }
                }

                // For example, three failures in a row delay the retries by 4 s, 8 s and 12 s. The
                // count drops back to zero only on a success.
                override fun onNativeAdLoadFailed(p0: String?, error: MaxError) {
                    LogUtils.e("HomeBannerAd onNativeAdLoadFailed $error \n${error.waterfall}")
                    homeBannerRetryJob?.cancel()
                    homeBannerLoadFailCount++
                    homeBannerRetryJob = scope.launch {
                        delay(homeBannerLoadFailCount * 4000L)
                        loadHomeBannerNativeAd(null)
                    }
                }
            })
        }
    }

    /**
     * Creates the loader on first use and starts one load into a fresh view inflated from the
     * banner layout. The callback runs right after the request is made, not when the ad arrives.
     * Nothing happens when the loader cannot be created.
     */
    fun loadHomeBannerNativeAd(callback: (() -> Unit)?) {
        if (homeBannerLoader == null) {
            createHomeBannerLoader()
        }
        homeBannerLoader?.apply {
            val binder =
                MaxNativeAdViewBinder.Builder(R.layout.ad_banner_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .build()
            // Each load needs a new view, because the loaded view becomes that entry's view.
            val nativeAdView = MaxNativeAdView(binder, MainApplication.instance)
            loadAd(nativeAdView)
            callback?.invoke()
        }
    }

    /**
     * Creates the interstitial once, bound to the activity on top of ActivityStack at that moment.
     * Its listener keeps the show flag current, reloads after every show, retries failed loads
     * with backoff and honours a show request that was left pending.
     */
    fun createInterstitialAd() {
        if (interstitialAd != null) {
            return
        }
        val s = sdk ?: return
        val a = interstitialAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        interstitialAd =
            MaxInterstitialAd(a, s, ActivityStack.getCurrentActivity()).apply {
                setListener(object : MaxAdListener {
                    override fun onAdClicked(ad: MaxAd) {
                        LogUtils.v("InterstitialAd onAdClicked")
                        EventTracker.trackClickAd("interstitial", ad.toString())
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        LogUtils.v("InterstitialAd onAdHidden")
                        interstitialShowing = false
                        // The interstitial cooldown in showInterstitialAd counts from this moment.
                        lastInterstitialTime = System.currentTimeMillis()
                        loadInterstitialAd()
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        LogUtils.v("InterstitialAd onAdDisplayed")
                        // Shows a toast with the country-specific text while the ad is displayed.
                        ToastUtils.show(
                            1,
                            MainViewModel.viewModel.countriesState.value.ad_toast_show_interstitial
                        )
                        interstitialShowing = true
                        EventTracker.trackShowAd("interstitial", "success", ad.toString())
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        LogUtils.e("InterstitialAd onAdDisplayFailed\ncode = ${error.code}\nmsg = ${error.message}")
                        interstitialShowing = false
                        loadInterstitialAd()
                        EventTracker.trackShowAd("interstitial", "fail", ad.toString())
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        LogUtils.e("InterstitialAd onAdLoadFailed\ncode = ${error.code}\nmsg = ${error.message}")
                        interstitialLoading = false
                        interstitialRetryJob?.cancel()
                        interstitialLoadFailCount++
                        interstitialRetryJob = scope.launch {
                            delay(interstitialLoadFailCount * 4000L)
                            loadInterstitialAd()
                        }
                    }

                    // A show requested while the ad was not ready is tried again here.
                    // showInterstitialAd checks every condition again, because the page may have
                    // changed in the meantime.
                    override fun onAdLoaded(ad: MaxAd) {
                        LogUtils.v("InterstitialAd onAdLoaded $interstitialShowRequestTime")
                        interstitialLoading = false
                        interstitialLoadFailCount = 0
                        if (interstitialShowRequestTime > 0) {
                            interstitialShowRequestTime = 0
                            showInterstitialAd()
                        }
                    }
                })
                // Reached once per interstitial instance. observeForever throws when it is called
                // off the main thread, for example from a retry job on scope, and the catch logs
                // the error while the ad is still created.
                try {
                    MainViewModel.viewModel.feedbackLiveData.observeForever(configChangeListener)
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
    }

    /**
     * Creates the ad on demand and requests a load only when no ad is ready, so repeated calls
     * never throw away a ready ad. It does not check interstitialLoading, so a call made during a
     * load requests another one.
     */
    fun loadInterstitialAd() {
        LogUtils.v("loadInterstitialAd\nisInterstitialLoading = $interstitialLoading\nisInterstitialShowing = $interstitialShowing")
        if (interstitialAd == null) {
            createInterstitialAd()
        }
        interstitialAd?.run {
            if (!isReady) {
                interstitialLoading = true
                interstitialLoadTime = System.currentTimeMillis()
                loadAd()
            }
        }
    }

    /**
     * Reloads only when nothing is showing, no retry owns reloading, no ad is ready and the last
     * load started more than 120000 ms ago. For example, a load started 90 s ago returns false,
     * while one started 150 s ago reloads and returns true.
     */
    fun refreshInterstitialIfStale(): Boolean {
        if (!interstitialShowing &&
            interstitialLoadFailCount == 0 &&
            (interstitialAd?.isReady != true) &&
            System.currentTimeMillis() - interstitialLoadTime > 2 * 60 * 1000
        ) {
            loadInterstitialAd()
            return true
        }
        return false
    }

    /**
     * Same pattern as the home banner loader for horizontal ads, and it also clears
     * movieHorizontalLoading on both success and failure.
     */
    fun createMovieHorizontalLoader() {
        if (movieHorizontalLoader != null) {
            return
        }
        val s = sdk ?: return
        val a = nativeAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        movieHorizontalLoader = MaxNativeAdLoader(a, s, MainApplication.instance).apply {
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdClicked(ad: MaxAd) {
                    EventTracker.trackClickAd("movie_horizontal", ad.toString())
                }

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                    LogUtils.v("MovieHorizontal onNativeAdLoaded")
                    movieHorizontalLoading = false
                    movieHorizontalLoadFailCount = 0
                    nativeAdView?.let {
                        if (pendingMovieHorizontalCount > 0) {
                            pendingMovieHorizontalCount--
                        }
                        val entry = AdEntry(maxAd, nativeAdView)
                        movieHorizontalViews += entry
                        movieHorizontalCallbacks.iterator().run {
                            if (hasNext()) {
                                next().invoke(entry.view)
                                remove()
                                entry.count++
                            }
                        }
                    }
                    if (pendingMovieHorizontalCount > 0) {
                        loadMovieHorizontalNativeAd(null)
                    }
                }

                override fun onNativeAdLoadFailed(p0: String?, error: MaxError) {
                    LogUtils.e("MovieHorizontal onNativeAdLoadFailed $error \n${error.waterfall}")
                    movieHorizontalLoading = false
                    movieHorizontalRetryJob?.cancel()
                    movieHorizontalLoadFailCount++
                    movieHorizontalRetryJob = scope.launch {
                        delay(movieHorizontalLoadFailCount * 4000L)
                        loadMovieHorizontalNativeAd(null)
                    }
                }
            })
        }
    }

    /**
     * Sets movieHorizontalLoading before requesting, and uses a layout that also binds a body text
     * and a call-to-action button.
     */
    fun loadMovieHorizontalNativeAd(callback: (() -> Unit)?) {
        if (movieHorizontalLoader == null) {
            createMovieHorizontalLoader()
        }
        movieHorizontalLoader?.apply {
            movieHorizontalLoading = true
            val binder =
                MaxNativeAdViewBinder.Builder(R.layout.ad_movie_horizontal_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setBodyTextViewId(R.id.tvBody)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .setCallToActionButtonId(R.id.btnCallToAction)
                    .build()
            val nativeAdView = MaxNativeAdView(binder, MainApplication.instance)
            loadAd(nativeAdView)
            callback?.invoke()
        }
    }

    /**
     * Same pattern as the horizontal loader, feeding movieVerticalViews and
     * movieVerticalCallbacks.
     */
    fun createMovieVerticalLoader() {
        if (movieVerticalLoader != null) {
            return
        }
        val s = sdk ?: return
        val a = nativeAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        movieVerticalLoader = MaxNativeAdLoader(a, s, MainApplication.instance).apply {
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdClicked(ad: MaxAd) {
                    EventTracker.trackClickAd("movie_vertical", ad.toString())
                }

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                    LogUtils.v("MovieVertical onNativeAdLoaded")
                    movieVerticalLoading = false
                    movieVerticalLoadFailCount = 0
                    nativeAdView?.let {
                        if (pendingMovieVerticalCount > 0) {
                            pendingMovieVerticalCount--
                        }
                        val entry = AdEntry(maxAd, nativeAdView)
                        movieVerticalViews += entry
                        movieVerticalCallbacks.iterator().run {
                            if (hasNext()) {
                                next().invoke(entry.view)
                                remove()
                                entry.count++
                            }
                        }
                    }
                    if (pendingMovieVerticalCount > 0) {
                        loadMovieVerticalNativeAd(null)
                    }
                }

                override fun onNativeAdLoadFailed(p0: String?, error: MaxError) {
                    LogUtils.e("MovieVertical onNativeAdLoadFailed $error \n${error.waterfall}")
                    movieVerticalLoading = false
                    movieVerticalRetryJob?.cancel()
                    movieVerticalLoadFailCount++
                    movieVerticalRetryJob = scope.launch {
                        delay(movieVerticalLoadFailCount * 4000L)
                        loadMovieVerticalNativeAd(null)
                    }
                }
            })
        }
    }

    /**
     * Sets movieVerticalLoading and requests one vertical ad into a fresh view. The callback runs
     * right away, not when the ad arrives.
     */
    fun loadMovieVerticalNativeAd(callback: (() -> Unit)?) {
        if (movieVerticalLoader == null) {
            createMovieVerticalLoader()
        }
        movieVerticalLoader?.apply {
            movieVerticalLoading = true
            val binder =
                MaxNativeAdViewBinder.Builder(R.layout.ad_movie_vertical_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setBodyTextViewId(R.id.tvBody)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .build()
            val nativeAdView = MaxNativeAdView(binder, MainApplication.instance)
            loadAd(nativeAdView)
            callback?.invoke()
        }
    }

    /**
     * Unlike the list slots, each loaded pause ad replaces pauseVideoAd, and its view goes to
     * pauseVideoCallback, which stays set across loads.
     */
    fun createPauseVideoLoader() {
        if (pauseVideoLoader != null) {
            return
        }
        val s = sdk ?: return
        val a = nativeAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        pauseVideoLoader = MaxNativeAdLoader(a, s, MainApplication.instance).apply {
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdClicked(ad: MaxAd) {
                    EventTracker.trackClickAd("pause_video", ad.toString())
                }

                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, p0: MaxAd) {
                    pauseVideoLoading = false
                    pauseVideoLoadFailCount = 0
                    maxNativeAdView?.let {
                        pauseVideoAd = AdEntry(p0, maxNativeAdView)
                        pauseVideoCallback?.invoke(maxNativeAdView)
                    }
                }

                override fun onNativeAdLoadFailed(p0: String?, error: MaxError) {
                    LogUtils.e("PauseVideoAd onNativeAdLoadFailed $error \n${error.waterfall}")
                    pauseVideoLoading = false
                    pauseVideoRetryJob?.cancel()
                    pauseVideoLoadFailCount++
                    pauseVideoRetryJob = scope.launch {
                        delay(pauseVideoLoadFailCount * 4000L)
                        loadPauseVideoNativeAd()
                    }
                }
            })
        }
    }

    /**
     * Requests one pause ad. No callback is taken, because results arrive through
     * pauseVideoCallback.
     */
    fun loadPauseVideoNativeAd() {
        if (pauseVideoLoader == null) {
            createPauseVideoLoader()
        }
        pauseVideoLoader?.apply {
            pauseVideoLoading = true
            val binder =
                MaxNativeAdViewBinder.Builder(R.layout.ad_pause_video_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .build()
            val nativeAdView = MaxNativeAdView(binder, MainApplication.instance)
            loadAd(nativeAdView)
        }
    }

    /**
     * The return inside sdk?.apply leaves the whole function when the unit ID is blank. When sdk
     * is null, the loader stays null and nothing is loaded.
     */
    fun loadShortVideoNativeAd() {
        if (shortVideoLoader == null) {
            sdk?.apply {
                val a = nativeAdUnitId.takeUnless(String::isNullOrBlank) ?: return
                shortVideoLoader =
                    MaxNativeAdLoader(a, this, MainApplication.instance)
                        .apply {
                            setNativeAdListener(ShortVideoNativeAdListener())
                        }
            }
        }
        shortVideoLoader?.apply {
            shortVideoLoading = true
            val binder =
                MaxNativeAdViewBinder.Builder(R.layout.ad_short_video_native)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .build()
            val nativeAdView = MaxNativeAdView(binder, MainApplication.instance)
            loadAd(nativeAdView)
        }
    }

    /**
     * Cancels any earlier push, then waits for InMobi to initialize and pushes once. Nothing
     * happens unless vipFlagState is true.
     */
    fun pushInmobiUnifiedId(needReset: Boolean) {
        unifiedIdJob?.cancel()
        val enableAd = MainViewModel.viewModel.vipFlagState.value
        if (enableAd != true) {
            return
        }
        unifiedIdRetryCount = 0
        unifiedIdJob = scope.launch {
            // For example, if InMobi is never ready, the loop waits 3, 6 and so on up to 30 s, 165
            // s in total. It stops on the eleventh check, when the count passes 10.
            while (isActive) {
                LogUtils.i("InMobiSdk.isSDKInitialized ${InMobiSdk.isSDKInitialized()}")
                if (InMobiSdk.isSDKInitialized()) {
                    runCatching {
                        // The reset is followed by clearing the preference, so a later call with
                        // needReset true resets only as often as the caller passes true.
                        if (needReset) {
                            InMobiUnifiedIdService.reset()
                            UserPreferences.needResetInmobiUnifiedId = false
                        }
                        InMobiUnifiedIdService.push(null)
                        InMobiUnifiedIdService.fetchUnifiedIds(object : InMobiUnifiedIdInterface {
                            override fun onFetchCompleted(
                                inmobiUnifiedIds: JSONObject?,
                                error: Error?,
                            ) {
                                LogUtils.i("InmobiUnifiedId = $inmobiUnifiedIds")
                                if (error != null) {
                                    LogUtils.w(error)
                                }
                            }
                        })
                    }
                        .onSuccess {
                            unifiedIdRetryCount = 0
                        }
                        .onFailure { e ->
                            LogUtils.e(e)
                        }
                    // Stops after one attempt, whether the push succeeded or threw.
                    break
                } else {
                    unifiedIdRetryCount++
                    if (unifiedIdRetryCount > 10) {
                        break
                    }
                    delay(unifiedIdRetryCount * 3000L)
                }
            }
        }
    }

    /**
     * Builds the AppLovin settings with every unit ID, muted and without verbose logging, then
     * obtains the SDK instance and starts initialization. The sdk field is assigned here, which
     * makes the create methods work from then on.
     */
    fun initSdk() {
        val key = sdkKey
        val s = AppLovinSdkSettings(MainApplication.instance)
        s.setVerboseLogging(false)
        s.setInitializationAdUnitIds(
            listOf(
                nativeAdUnitId,
                bannerAdUnitId,
                interstitialAdUnitId,
                rewardedAdUnitId,
                mrecAdUnitId
            )
        )
        s.isMuted = true
        sdk = AppLovinSdk.getInstance(key, s, MainApplication.instance).apply {
            // A userId of 0 falls back to UserPreferences.deviceId, and any other id is used as
            // its decimal string.
            userIdentifier =
                with(MainViewModel.viewModel.userBeanState.value.userId) {
                    if (this == 0) {
                        UserPreferences.deviceId
                    } else {
                        toString()
                    }
                }
            mediationProvider = "max"
            // AdManager is passed as the listener that receives the result of initialization.
            initializeSdk(AdManager)
        }
    }

    /**
     * Shows the interstitial when ads are on, nothing is loading, the user is outside the detail
     * page, no full-screen ad is showing, no one-shot block is set, the cooldown has passed and
     * the current activity is not excluded. If the ad is not ready, it records a show request for
     * onAdLoaded instead.
     */
    fun showInterstitialAd() {
        val enableAd = MainViewModel.viewModel.vipFlagState.value
        val a = MainViewModel.viewModel.loadingLiveData.value
        val shouldShow: Boolean =
            if (enableAd == true && a != true && !inDetailPage && !interstitialShowing && !rewardedShowing && !pendingDetailCheck && !interstitialBlocked) {
                (System.currentTimeMillis() - lastInterstitialTime) > (UserPreferences.inDetailTime?.toIntOrNull() ?: 0) * 1000 &&
                        !interstitialExcludedActivities.contains(ActivityStack.getCurrentActivity()?.javaClass?.name)
            } else {
                false
            }
        if (shouldShow) {
            if (firstInterstitialCheck) {
                firstInterstitialCheck = false
                // The first passing attempt is skipped when noAdStartAppCount is -1, or when
                // startAppCount is below it. For example, a threshold of 3 with startAppCount 2
                // skips it, while a count of 3 lets it through.
                val noAdStartAppCount = UserPreferences.noAdStartAppCount
                if (noAdStartAppCount == -1) {
                    return
                }
                if (UserPreferences.startAppCount < noAdStartAppCount) {
                    return
                }
            }
            rewardedAfterInterstitial = false
            interstitialAd?.run {
                if (isReady) {
                    LogUtils.i("showInterstitialAd")
                    interstitialShowRequestTime = 0
                    runCatching {
                        // A failure from showAd is recorded and logged, and the pending show
                        // request has already been cleared.
                        interstitialAd?.showAd()
                    }.onFailure { e ->
                        EventTracker.recordException(e)
                        LogUtils.e(e)
                    }
                    return
                }
            }
            LogUtils.i("插屏广告没准备好")
            // onAdLoaded sees this mark and calls showInterstitialAd again. The reload itself
            // happens only if the stale check allows it.
            interstitialShowRequestTime = System.currentTimeMillis()
            refreshInterstitialIfStale()
        } else {
            LogUtils.i("不应显示插屏广告")
            // A declined attempt uses up both one-shot flags, so each of them blocks only one
            // attempt.
            if (pendingDetailCheck) {
                pendingDetailCheck = false
            }
            if (interstitialBlocked) {
                interstitialBlocked = false
            }
        }
    }

    /**
     * Shows the rewarded ad only on the detail page, with ads on, nothing loading, no full-screen
     * ad showing and at least 1000 ms since the last dismissal. Free watches and the cooldown turn
     * an attempt into a countdown instead of an ad.
     */
    fun showRewardedAd() {
        val enableAd = MainViewModel.viewModel.vipFlagState.value
        val a = MainViewModel.viewModel.loadingLiveData.value
        val enable: Boolean = if (enableAd == true && a != true && inDetailPage && !interstitialShowing && !rewardedShowing && !pendingDetailCheck &&
            (lastRewardedDismissTime <= 0 || (System.currentTimeMillis() - lastRewardedDismissTime) >= 1000)
        ) {
            true
        } else {
            false
        }
        if (enable) {
            if (firstRewardedCheck) {
                firstRewardedCheck = false
                // While watchedCount is below noAdWatchCount, this entry gets a countdown instead
                // of an ad. For example, 0 watched against an allowance of 1 starts the countdown.
                if (UserPreferences.watchedCount < UserPreferences.noAdWatchCount) {
                    startRewardedAdCountDown()
                    LogUtils.i("有免广告次数")
                    return
                }
                pendingRewardedCheck = true
            }
            // For example, with inDetailAdCd 60 and the last rewarded ad hidden 45 s ago, 45000 is
            // less than 60000, so a countdown starts instead of an ad.
            val lT: Long = if (rewardedAfterInterstitial) lastInterstitialTime else lastRewardedTime
            val adCd: Int = (
                if (rewardedAfterInterstitial) {
                    UserPreferences.inDetailTime?.toIntOrNull() ?: 0
                } else {
                    UserPreferences.inDetailAdCd
                }
            ) * 1000
            val time: Long = System.currentTimeMillis() - lT
            if (time < adCd) {
                startRewardedAdCountDown()
                LogUtils.i("豁免广告")
                pendingRewardedCheck = false
                return
            } else if (isRewardedReady()) {
                LogUtils.v("showRewardedAd")
                rewardedShowRequestTime = 0
                // rewardedShowing becomes true only in onAdDisplayed, not here.
                rewardedAd?.showAd()
            } else {
                LogUtils.i("激励广告没准备好")
                // onAdLoaded sees this mark and calls showRewardedAd again, but only while no
                // rewardedListener is set.
                rewardedShowRequestTime = System.currentTimeMillis()
                refreshRewardedIfStale()
            }
        } else {
            LogUtils.i("不应显示激励广告\nenableAd = $enableAd\nisA = $a\ninDetailPage = $inDetailPage\nisInterstitialShowing = $interstitialShowing\nisRewardedShowing = $rewardedShowing\nlastHideRewardedAdTime = $lastRewardedDismissTime\n${(System.currentTimeMillis() - lastRewardedDismissTime)}")
            // A declined attempt also uses up the free-watch check for this detail entry.
            firstRewardedCheck = false
            if (pendingDetailCheck) {
                pendingDetailCheck = false
            }
        }
    }

    /**
     * Creates the rewarded ad once, bound to the current activity, with a listener that passes
     * each event to rewardedListener first. It keeps the flags and timestamps current, reloads
     * after a show ends and restarts the countdown.
     */
    fun createRewardedAd() {
        if (rewardedAd != null) {
            return
        }
        val s = sdk ?: return
        val a = rewardedAdUnitId.takeUnless(String::isNullOrBlank) ?: return
        val ra = MaxRewardedAd.getInstance(a, s, ActivityStack.getCurrentActivity())
        rewardedAd = ra
        rewardedAd?.setListener(object : RewardedAdListener {
            override fun onRewardedAdLoaded(ad: MaxAd, rewardedAd: MaxRewardedAd?) {}

            override fun onAdLoaded(ad: MaxAd) {
                LogUtils.v("RewardedAd onAdLoaded $rewardedShowRequestTime")
                rewardedListener?.onRewardedAdLoaded(ad, rewardedAd)
                rewardedLoading = false
                rewardedLoadFailCount = 0
                // A pending show request is honoured only while no external listener is set.
                if (rewardedShowRequestTime > 0) {
                    rewardedShowRequestTime = 0
                    if (rewardedListener == null) {
                        showRewardedAd()
                    }
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.e("RewardedAd onAdLoadFailed\ncode = ${error.code}\nmsg = ${error.message}")
                rewardedListener?.onAdLoadFailed(adUnitId, error)
                rewardedLoading = false
                rewardedRetryJob?.cancel()
                rewardedLoadFailCount++
                rewardedRetryJob = scope.launch {
                    delay(rewardedLoadFailCount * 4000L)
                    loadRewardedAd()
                }
            }

            override fun onAdClicked(ad: MaxAd) {
                EventTracker.trackClickAd("rewarded", ad.toString())
                rewardedListener?.onAdClicked(ad)
            }

            override fun onAdHidden(ad: MaxAd) {
                LogUtils.v("RewardedAd onAdHidden")
                rewardedListener?.onAdHidden(ad)
                rewardedShowing = false
                val now = System.currentTimeMillis()
                // Records the timestamp that matches the cooldown used for this ad, so the next
                // showRewardedAd measures from the right moment.
                if (rewardedAfterInterstitial) {
                    lastInterstitialTime = now
                    rewardedAfterInterstitial = false
                } else {
                    lastRewardedTime = now
                }
                lastRewardedDismissTime = now
                loadRewardedAd()
                // Starting the countdown right away schedules the next rewarded attempt for this
                // visit.
                startRewardedAdCountDown()
                if (pendingRewardedCheck) {
                    pendingRewardedCheck = false
                    if (UserPreferences.shouldShowVipDialogAfterHideAd) {
                        rewardedCallback?.invoke()
                    }
                }
                // Logs a completion event on every hide, including hides where onUserRewarded was
                // never called.
                val params = HashMap<String, Any?>()
                params["ad_info"] = ad.toString()
                EventTracker.logEvent("rewarded_completed", params, null)
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {}

            override fun onRewardedVideoCompleted(ad: MaxAd) {}

            override fun onAdDisplayed(ad: MaxAd) {
                LogUtils.v("RewardedAd onAdDisplayed")
                rewardedListener?.onAdDisplayed(ad)
                ToastUtils.show(
                    1,
                    MainViewModel.viewModel.countriesState.value.ad_toast_show_rewarded
                )
                rewardedShowing = true
                EventTracker.trackShowAd("rewarded", "success", ad.toString())
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                LogUtils.e("RewardedAd onAdDisplayFailed\ncode = ${error.code}\nmsg = ${error.message}")
                rewardedListener?.onAdDisplayFailed(ad, error)
                rewardedShowing = false
                loadRewardedAd()
                // A failed display also restarts the countdown, so the page tries again later.
                startRewardedAdCountDown()
                EventTracker.trackShowAd("rewarded", "fail", ad.toString())
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                LogUtils.v("onUserRewarded")
                rewardedListener?.onUserRewarded(ad, reward)
            }
        })
        try {
            // observeForever throws when it is called off the main thread, and the catch logs the
            // error while the ad is still created.
            MainViewModel.viewModel.feedbackLiveData.observeForever(adsConfigListener)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Returns false when no rewarded ad exists yet.
     */
    fun isRewardedReady(): Boolean {
        return rewardedAd?.isReady == true
    }

    /**
     * Same rules as refreshInterstitialIfStale, using the rewarded flags and the rewarded load
     * time.
     */
    fun refreshRewardedIfStale(): Boolean {
        if (!rewardedShowing &&
            rewardedLoadFailCount == 0 &&
            !isRewardedReady() &&
            System.currentTimeMillis() - rewardedLoadTime > 2 * 60 * 1000
        ) {
            loadRewardedAd()
            return true
        }
        return false
    }

    /**
     * Creates the rewarded ad on demand and loads only when no ad is ready. It records the load
     * start for the stale check.
     */
    fun loadRewardedAd() {
        LogUtils.v("loadRewardedAd\nisRewardedLoading = $rewardedLoading\nisRewardedShowing = $rewardedShowing")
        if (rewardedAd == null) {
            createRewardedAd()
        }
        rewardedAd?.run {
            if (!isReady) {
                rewardedLoading = true
                rewardedLoadTime = System.currentTimeMillis()
                loadAd()
            }
        }
    }

    /**
     * The account changed (MainViewModel calls this after every login, registration and logout):
     * true makes the next interstitial attempt back off once, so closing the sign-in screens
     * shows no interstitial. The attempt clears the flag again.
     */
    fun setPauseVideoAd(blocked: Boolean) {
        // The value is read by showInterstitialAd, which declines while it is true and then clears
        // it.
        interstitialBlocked = blocked
    }

    /** The pause-video ad already shown once and moved aside by autoRefreshAds; PauseVideoDialog falls back to it. */
    val pauseVideoAdBackup: AdEntry?
        get() = pendingPauseVideoAd

    /**
     * The main screen asks for the ad at [position] when the frequent-ad-interval setting is on.
     * The home page's inner banner is the home banner native slot: one more is loaded unless a
     * loaded one is still free (not attached to a parent), a load is pending, or its retry job owns
     * reloading.
     */
    fun queryAdvertByPosition(position: GaePosition) {
        // Only the home inner position is handled, and other positions fall through with no
        // effect.
        when (position) {
            GaePosition.H5_HME_INNER -> {
                val hasFreeView = homeBannerViews.any { it.view.parent == null }
                if (!hasFreeView && pendingHomeBannerCount == 0 && homeBannerLoadFailCount == 0) {
                    // A count of 1 requests a single ad, so the loaded callback does not chain a
                    // second load.
                    pendingHomeBannerCount = 1
                    loadHomeBannerNativeAd(null)
                }
            }
        }
    }
}
