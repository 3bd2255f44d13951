// Stand-in for AppLovin MAX's MaxNativeAdView (com.applovin.mediation.nativeAds): a real
// FrameLayout holding the binder's layout, which a native ad would fill; none ever loads here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** The click handler of the ad's call-to-action: hands the click to the ad. */
    public static void b(MaxNativeAd ad, View view) {
        ad.performClick();
    }
}
