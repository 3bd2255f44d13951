// Stand-in for the InMobi SDK's InMobiSdk (com.inmobi.sdk): never initialized here, as there is
// no InMobi account to start with.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static boolean isSDKInitialized() {
        return false;
    }
}
