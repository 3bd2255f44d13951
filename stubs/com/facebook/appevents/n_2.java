// Stand-in for the Facebook SDK's app-events logger (shrunk name com.facebook.appevents.n_2): keeps
// the logged events in memory and sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class n_2 {
    private static volatile ScheduledThreadPoolExecutor executor;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private final String applicationId;

    public n_2(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    /** The executor analytics work runs on, or null until {@link a_2#d()} made it. */
    public static ScheduledThreadPoolExecutor b() {
        return executor;
    }

    /** Logs an event by name with its parameters. */
    public void f(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    /** Logs an event with parameters given first. */
    public void d(Bundle parameters, String eventName) {
        record(eventName, null, parameters);
    }

    /** Logs an event with a value to sum; implicit events and the session id are kept as given. */
    public void e(String eventName, Double valueToSum, Bundle parameters, boolean isImplicitlyLogged,
            UUID currentSessionId) {
        record(eventName, valueToSum, parameters);
    }

    private void record(String eventName, Double valueToSum, Bundle parameters) {
        if (eventName == null) {
            return;
        }
        StringBuilder text = new StringBuilder(eventName);
        if (valueToSum != null) {
            text.append(" value=").append(valueToSum);
        }
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                text.append(' ').append(key).append('=').append(parameters.get(key));
            }
        }
        events.add(text.toString());
    }

    /** Hands the queued events to the sender; the stand-in sends nothing, so they stay in memory. */
    public void flush() {
    }

    /** The events logged so far, each as "name key=value ...". */
    public static List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public static final class a_2 {
        private a_2() {
        }

        /** Makes the analytics executor if there is none yet. */
        public static void d() {
            synchronized (n_2.class) {
                if (executor == null) {
                    executor = new ScheduledThreadPoolExecutor(1);
                }
            }
        }
    }
}
