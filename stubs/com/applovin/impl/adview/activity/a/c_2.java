// Stand-in for an AppLovin SDK internal ad screen helper (shrunk name
// com.applovin.impl.adview.activity.a.c_2): the stand-in SDK shows no ad, so its timed task has
// nothing to update.
package com.applovin.impl.adview.activity.a;

import com.applovin.impl.adview.y_2;

public class c_2 {
    public static void d(y_2 view, long time) {
    }
}
