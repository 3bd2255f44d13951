// Stand-in for AppLovin MAX's MaxErrorCode (com.applovin.mediation).
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int AD_LOAD_FAILED = -5001;

    private MaxErrorCode() {
    }
}
