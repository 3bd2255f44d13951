// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): starts with no ad
// network and keeps the request configuration.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
