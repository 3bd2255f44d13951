// Stand-in for an AppLovin SDK internal presenter (shrunk name com.applovin.impl.a.a.a_2): the
// stand-in SDK never shows an ad, so its click handler has nothing to do.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void f(a_2 presenter, View view) {
    }
}
