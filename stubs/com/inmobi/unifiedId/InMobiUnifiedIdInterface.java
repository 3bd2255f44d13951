// Stand-in for the InMobi SDK's InMobiUnifiedIdInterface (com.inmobi.unifiedId).
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject unifiedIds, Error error);
}
