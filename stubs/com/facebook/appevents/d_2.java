// Stand-in for the Facebook SDK's analytics user-id store (shrunk name com.facebook.appevents.d_2):
// keeps the user id in memory.
package com.facebook.appevents;

public final class d_2 {
    /** The log tag. */
    public static final String b = "AnalyticsUserIDStore";
    /** Whether the store was set up. */
    public static volatile boolean e;

    private static volatile String userId;

    private d_2() {
    }

    /** Sets the store up. */
    public static void a() {
        e = true;
    }

    static void set(String id) {
        if (!e) {
            a();
        }
        userId = id;
    }

    /** The user id last set, or null. */
    public static String getUserID() {
        return userId;
    }
}
