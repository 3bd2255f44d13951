// Stand-in for AppLovin MAX's MaxNativeAdLoader (com.applovin.mediation.nativeAds): loads no ad and
// reports the failure to its listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.NoFill;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        MaxNativeAdListener target = listener;
        if (target != null && !destroyed) {
            NoFill.post(() -> target.onNativeAdLoadFailed(adUnitId, NoFill.INSTANCE));
        }
    }

    /** Releases one loaded ad; none is ever loaded here. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
