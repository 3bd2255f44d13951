package u4

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.adapter.ForwardingObserver
import app.model.ads.MainApplication
import app.viewmodel.MainViewModel
import base.ActivityLifecycleAdapter
import com.a.R
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.ref.WeakReference

/**
 * Face A's Google ads (face B's are AdUtil's AppLovin slots), one per process in [instance],
 * made by its first user: the native ads of the movie rows (NativeAdFrame, MovieNativeAdFrame)
 * and of the short-video container (AdContainer), the home's top and bottom native ads, and an
 * app-open ad tried each time the app comes back to the foreground ([feedbackObserver]). A
 * loaded native ad is handed to the oldest frame waiting for one, else kept until a frame asks.
 */
class AdManager {

    companion object {
        var instance: AdManager? = null

        const val NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID"
        const val APP_OPEN_AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID"
    }

    var detailActivityName = ""
    var localPlayer = ""
    /** True while the detail page or the local player is in front: no app-open ad covers them. */
    var inPlayPage = false

    val lifecycleCallbacks = object : ActivityLifecycleAdapter {
        override fun onActivityResumed(activity: Activity) {
            val name = activity.javaClass.name
            inPlayPage = name == detailActivityName || name == localPlayer
        }
    }

    /** Watches MainViewModel.feedbackLiveData: arms [pendingShow] once, then calls [showAd]. */
    val feedbackObserver = ForwardingObserver(this, 2)
    var pendingShow = false
    var appOpenAd: AppOpenAd? = null
    var isLoadingAppOpenAd = false

    var topNativeAd: NativeAd? = null
    var bottomNativeAd: NativeAd? = null

    /** NativeAdFrame's (horizontal movie row) ads and the frames waiting for one. */
    val nativeAds = mutableListOf<NativeAdView>()
    val nativeAdCallbacks = mutableListOf<(View) -> Unit>()
    var isLoadingNativeAd = false

    /** MovieNativeAdFrame's (vertical movie row) ads and the frames waiting for one. */
    val movieNativeAds = mutableListOf<NativeAdView>()
    val movieNativeAdCallbacks = mutableListOf<(View) -> Unit>()
    var isLoadingMovieNativeAd = false

    /** AdContainer's one ad view and the container waiting for it. */
    var nativeAdView: View? = null
    var onAdReady: ((View) -> Unit)? = null
    var isLoading = false

    /** Shows a loaded app-open ad over [activityRef]'s activity (not for VIPs nor over a play page), then loads the next. */
    fun showAd(activityRef: WeakReference<Activity>?) {
        val activity = activityRef?.get() ?: return
        if (MainViewModel.viewModel.vipStateState.value || inPlayPage) return
        appOpenAd?.let {
            appOpenAd = null
            it.show(activity)
        }
        loadAppOpenAd()
    }

    fun loadAppOpenAd() {
        if (appOpenAd != null || isLoadingAppOpenAd) return
        isLoadingAppOpenAd = true
        AppOpenAd.load(MainApplication.instance, APP_OPEN_AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAppOpenAd = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAppOpenAd = false
                    LogUtils.w("app open ad failed: " + error.message)
                }
            })
    }

    fun loadTopNativeAd() = loadNativeAd({ topNativeAd = it }, failureLogger("top"))

    fun loadBottomNativeAd() = loadNativeAd({ bottomNativeAd = it }, failureLogger("bottom"))

    fun loadMovieVerticalNativeAd() {
        isLoadingMovieNativeAd = true
        loadNativeAd({ ad ->
            isLoadingMovieNativeAd = false
            deliver(adView(ad, R.layout.ad_movie_vertical_native_a), movieNativeAds, movieNativeAdCallbacks)
        }, object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoadingMovieNativeAd = false
                LogUtils.w("movie vertical native ad failed: " + error.message)
            }
        })
    }

    /** NativeAdFrame's load listener: the ad goes into [nativeAds] and to the oldest waiting frame. */
    fun onNativeAdLoaded(ad: NativeAd) {
        isLoadingNativeAd = false
        deliver(adView(ad, R.layout.ad_movie_horizontal_native_a), nativeAds, nativeAdCallbacks)
    }

    /** AdContainer's load listener: the ad view is kept in [nativeAdView] and handed to [onAdReady]. */
    fun onContainerAdLoaded(ad: NativeAd) {
        isLoading = false
        val view = adView(ad, R.layout.ad_native_home)
        nativeAdView = view
        onAdReady?.invoke(view)
    }

    private fun loadNativeAd(listener: NativeAd.OnNativeAdLoadedListener, adListener: AdListener) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        AdLoader.Builder(MainApplication.instance, NATIVE_AD_UNIT_ID)
            .forNativeAd(listener)
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            .withAdListener(adListener)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun failureLogger(slot: String) = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            LogUtils.w("$slot native ad failed: " + error.message)
        }
    }

    private fun adView(ad: NativeAd, layout: Int): NativeAdView {
        val view = LayoutInflater.from(MainApplication.instance).inflate(layout, null) as NativeAdView
        view.mediaView = view.findViewById(R.id.mediaView)
        view.setNativeAd(ad)
        return view
    }

    private fun deliver(view: NativeAdView, pool: MutableList<NativeAdView>, waiting: MutableList<(View) -> Unit>) {
        pool.add(view)
        waiting.removeFirstOrNull()?.invoke(view)
    }
}
