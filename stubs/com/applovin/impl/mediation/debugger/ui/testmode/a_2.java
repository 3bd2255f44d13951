// Stand-in for the AppLovin mediation debugger's test-mode screen (shrunk name
// com.applovin.impl.mediation.debugger.ui.testmode.a_2): never shown by the stand-in SDK, so its
// click handlers have nothing to do.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void b(a_2 screen, View view) {
    }

    public static void c(a_2 screen, View view) {
    }

    public static void d(a_2 screen, View view) {
    }

    public static void e(a_2 screen, View view) {
    }
}
