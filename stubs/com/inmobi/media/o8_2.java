// Stand-in for an InMobi SDK internal view (shrunk name com.inmobi.media.o8_2): the stand-in SDK
// never shows an ad, so its click handler has nothing to do.
package com.inmobi.media;

import android.view.View;

public class o8_2 {
    public static void a(o8_2 target, c8_2 container, View view) {
    }
}
