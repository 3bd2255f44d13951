package app.ads

import app.viewmodel.EventTracker
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listener of AdUtil's short-video native loader. A loaded ad becomes the one cached short-video
 * ad and goes to the caller waiting in [AdUtil.shortVideoCallback], then to the callers in
 * [AdUtil.shortVideoCallbacks]. A failure retries like the other native slots: 4 s times the
 * failure count, one retry pending at a time.
 */
class ShortVideoNativeAdListener : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        EventTracker.trackClickAd("short_video", ad.toString())
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
        LogUtils.v("ShortVideo onNativeAdLoaded")
        AdUtil.shortVideoLoading = false
        AdUtil.shortVideoLoadFailCount = 0
        nativeAdView ?: return
        val entry = AdEntry(maxAd, nativeAdView)
        AdUtil.shortVideoAd = entry
        AdUtil.shortVideoCallback?.let {
            AdUtil.shortVideoCallback = null
            entry.count++
            it.invoke(nativeAdView)
        }
        AdUtil.shortVideoCallbacks.forEach {
            entry.count++
            it.invoke(nativeAdView)
        }
        AdUtil.shortVideoCallbacks.clear()
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError) {
        LogUtils.e("ShortVideo onNativeAdLoadFailed $error \n${error.waterfall}")
        AdUtil.shortVideoLoading = false
        AdUtil.shortVideoRetryJob?.cancel()
        AdUtil.shortVideoLoadFailCount++
        AdUtil.shortVideoRetryJob = AdUtil.scope.launch {
            delay(AdUtil.shortVideoLoadFailCount * 4000L)
            AdUtil.loadShortVideoNativeAd()
        }
    }
}
