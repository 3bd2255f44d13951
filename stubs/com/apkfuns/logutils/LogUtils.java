// Stand-in for LogUtils (com.apkfuns.logutils): logs through android.util.Log under one tag.
package com.apkfuns.logutils;

import android.util.Log;

/**
 * A message is either one object (printed with String.valueOf, a Throwable with its stack trace)
 * or a format string with arguments, as in String.format.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void v(Object object) {
        Log.v(TAG, text(object));
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(Object object) {
        Log.d(TAG, text(object));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(Object object) {
        Log.i(TAG, text(object));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(Object object) {
        Log.w(TAG, text(object));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(Object object) {
        Log.e(TAG, text(object));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String text(Object object) {
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        return String.valueOf(object);
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            // A message that is not a valid format is printed as it is, followed by the arguments.
            StringBuilder builder = new StringBuilder(message);
            for (Object arg : args) {
                builder.append(' ').append(text(arg));
            }
            return builder.toString();
        }
    }
}
