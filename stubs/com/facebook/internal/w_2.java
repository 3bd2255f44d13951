// Stand-in for the Facebook SDK's app-settings manager (shrunk name com.facebook.internal.w_2): the
// settings come from Facebook's server, which isn't here, so there are none.
package com.facebook.internal;

public final class w_2 {
    private w_2() {
    }

    /** The settings already fetched for the app id; none here. */
    public static Settings b(String applicationId) {
        return null;
    }

    /** Fetches the settings for the app id; with no server, none. */
    public static Settings h(String applicationId, boolean forceRequery) {
        return null;
    }

    /** An app's settings: d the session timeout in seconds, g whether automatic logging is on. */
    public static final class Settings {
        public final int d;
        public final boolean g;

        Settings(int d, boolean g) {
            this.d = d;
            this.g = g;
        }
    }
}
