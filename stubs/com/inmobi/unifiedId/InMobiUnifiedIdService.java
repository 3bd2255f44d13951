// Stand-in for the InMobi SDK's InMobiUnifiedIdService (com.inmobi.unifiedId): without an
// initialized SDK a fetch reports an error, as the SDK does.
package com.inmobi.unifiedId;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiUnifiedIdService {
    private static volatile JSONObject pushedIds;

    private InMobiUnifiedIdService() {
    }

    public static void reset() {
        pushedIds = null;
    }

    /** Keeps the user ids pushed for the next fetch; null clears them. */
    public static void push(JSONObject ids) {
        pushedIds = ids;
    }

    public static void fetchUnifiedIds(InMobiUnifiedIdInterface callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onFetchCompleted(null, new Error("InMobi SDK is not initialized")));
        }
    }
}
