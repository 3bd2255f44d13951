// Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin.mediation.ads): loads no ad, reports
// the failure to its listener and is never ready to show.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.NoFill;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener target = listener;
        if (target != null) {
            NoFill.post(() -> target.onAdLoadFailed(adUnitId, NoFill.INSTANCE));
        }
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing shows (the SDK only logs this case). */
    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
