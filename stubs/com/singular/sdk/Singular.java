// Stand-in for the Singular attribution SDK (com.singular.sdk): records what the app reports in
// memory and sends nothing.
package com.singular.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Singular {
    private static SingularConfig config;
    private static boolean trackingOptedIn;
    private static String customUserId;
    private static String fcmDeviceToken;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private Singular() {
    }

    /** Keeps the config; false when there is none to start with, as the SDK reports. */
    public static synchronized boolean init(Context context, SingularConfig singularConfig) {
        if (context == null || singularConfig == null) {
            return false;
        }
        config = singularConfig;
        customUserId = singularConfig.customUserId;
        return true;
    }

    public static synchronized void trackingOptIn() {
        trackingOptedIn = true;
    }

    public static synchronized void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static synchronized void setFCMDeviceToken(String token) {
        fcmDeviceToken = token;
    }

    /** Records the event with its attributes; false before init, when the SDK drops events. */
    public static boolean eventJSON(String name, JSONObject args) {
        if (config == null) {
            return false;
        }
        events.add(args == null ? name : name + " " + args);
        return true;
    }

    /** What was recorded, for tests: the config, opt-in, user id, push token and events. */
    public static synchronized SingularConfig getConfig() {
        return config;
    }

    public static synchronized boolean isTrackingOptedIn() {
        return trackingOptedIn;
    }

    public static synchronized String getCustomUserId() {
        return customUserId;
    }

    public static synchronized String getFCMDeviceToken() {
        return fcmDeviceToken;
    }

    public static List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
