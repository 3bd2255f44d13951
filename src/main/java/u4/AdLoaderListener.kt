package u4

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** NativeAdFrame's ad listener: a failed load lets the next frame start another. */
class AdLoaderListener(private val adManager: AdManager) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        adManager.isLoadingNativeAd = false
        LogUtils.w("native ad failed: " + error.message)
    }
}
