// Stand-in for an AppLovin mediation debugger screen (shrunk name
// com.applovin.impl.mediation.debugger.ui.a.e_2): never shown by the stand-in SDK, so its click
// handlers have nothing to do.
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public class e_2 {
    public static void a(e_2 screen, View view) {
    }

    public static void b(e_2 screen, View view) {
    }
}
