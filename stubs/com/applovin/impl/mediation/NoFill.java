// Part of the AppLovin MAX stand-in (com.applovin.impl.mediation): the failure every ad load
// reports, delivered on the main thread as the SDK does.
package com.applovin.impl.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

public final class NoFill implements MaxError {
    public static final NoFill INSTANCE = new NoFill();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    /** Runs the failure callback on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    @Override
    public int getCode() {
        return MaxErrorCode.NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    @Override
    public Object getWaterfall() {
        return null;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + getCode() + ", message=\"" + getMessage() + "\"}";
    }
}
