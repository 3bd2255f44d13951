package app.ext

import android.view.View
import app.util.ViewUtils

/** Sets [listener], dropping taps that come within [intervalMs] of the last one handled. */
fun View.setThrottledClickListener(intervalMs: Int, listener: View.OnClickListener?) =
    ViewUtils.clickWithInterval(this, intervalMs, listener)
