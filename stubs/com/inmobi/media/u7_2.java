// Stand-in for an InMobi SDK internal view (shrunk name com.inmobi.media.u7_2): the stand-in SDK
// never shows an ad, so its click handler has nothing to do.
package com.inmobi.media;

import android.view.View;

public class u7_2 {
    public static void a(u7_2 target, View view) {
    }
}
