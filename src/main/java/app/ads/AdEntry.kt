package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * One loaded native ad and the view it was rendered into. [count] is how many times the view was
 * handed out to a screen; AdUtil moves a pause-video ad aside once it was shown at least once.
 */
class AdEntry(val ad: MaxAd, val view: MaxNativeAdView) {
    var count = 0
}
