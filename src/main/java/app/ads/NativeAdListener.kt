package app.ads

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import u4.AdManager

/** AdContainer's ad listener: a failed load lets the next attach start another. */
class NativeAdListener(private val manager: AdManager) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoading = false
        LogUtils.w("short video native ad failed: " + error.message)
    }
}
