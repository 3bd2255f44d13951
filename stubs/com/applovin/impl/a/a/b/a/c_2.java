// Stand-in for an AppLovin SDK internal screen (shrunk name com.applovin.impl.a.a.b.a.c_2): the
// stand-in SDK never shows it, so its click handler has nothing to do.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 screen, View view) {
    }
}
