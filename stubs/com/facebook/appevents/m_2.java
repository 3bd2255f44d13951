// Stand-in for the Facebook SDK's internal app-events logger (shrunk name
// com.facebook.appevents.m_2): wraps the in-memory logger n_2.
package com.facebook.appevents;

import android.content.Context;

public class m_2 {
    public final n_2 a;

    public m_2(Context context) {
        a = new n_2(context, null);
    }
}
