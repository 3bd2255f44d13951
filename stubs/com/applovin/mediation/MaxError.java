// Stand-in for AppLovin MAX's MaxError (com.applovin.mediation): why an ad did not load or show.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    /** The networks tried for the ad; none here, so null. */
    Object getWaterfall();
}
