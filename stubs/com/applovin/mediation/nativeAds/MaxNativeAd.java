// Stand-in for AppLovin MAX's MaxNativeAd (com.applovin.mediation.nativeAds): a native ad's assets;
// the stand-in SDK never loads one.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAd {
    /** Reports a click on the ad to its network. */
    public abstract void performClick();
}
