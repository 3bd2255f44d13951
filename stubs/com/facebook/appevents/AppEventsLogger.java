// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents): analytics that keeps
// the user id in memory and sends nothing.
package com.facebook.appevents;

public class AppEventsLogger {
    public static void setUserID(String userID) {
        d_2.set(userID);
    }
}
