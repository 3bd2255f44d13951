/*
 * Static helpers that format device facts from an Application as strings and mask any string into
 * Base64. Separators and reflective names all come from SecureStrings lookups, and getLocaleTag
 * falls back to invokeStaticMethod when reading the configuration throws.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import android.util.Base64;
import app.crypto.SecureStrings;

import java.lang.reflect.Method;
import java.util.Locale;

public final class DeviceInfo {
    public static String getLocaleTag(Application ctx) {
        try {
            Locale locale = ctx.getResources().getConfiguration().getLocales().get(0);
            return locale.getLanguage() + SecureStrings.lookup(84) + locale.getCountry();
        } catch (Exception e) {
            // Any exception on the resource route yields the reflective result instead, which is
            // itself null if that call fails too.
            return invokeStaticMethod(SecureStrings.lookup(83));
        }
    }

    public static String xorEncode(String input) {
        byte[] data = input.getBytes();
        for (int i = 0; i < data.length; i++) {
            // Byte i is XORed with i & 0xaaaaaaaa, and after the byte cast only bits 1, 3, 5 and 7
            // count: bytes 0 and 1 stay as they are, and byte 3 is XORed with 2.
            data[i] = (byte) (data[i] ^ (i & 0xaaaaaaaaL));
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String getScreenSize(Application ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + SecureStrings.lookup(85) + metrics.heightPixels;
    }

    // Calls a static String method found by reflection; returns null if anything fails.
    public static String invokeStaticMethod(String arg) {
        try {
            Class<?> internalClass = Class.forName(SecureStrings.lookup(86));
            Method method = internalClass.getMethod(SecureStrings.lookup(87), String.class);
            // For a static method the receiver passed to invoke is ignored, and a result that is
            // not a String throws ClassCastException, which is swallowed like any other failure.
            return (String) method.invoke(internalClass, arg);
        } catch (Exception e) {
        }
        return null;
    }
}
