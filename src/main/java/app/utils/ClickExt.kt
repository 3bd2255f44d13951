package app.utils

import android.view.View
import app.util.ViewUtils

/** Sets [listener], dropping taps that come within [intervalMs] of the last one handled. */
fun View.setDebouncedClick(intervalMs: Int, listener: View.OnClickListener?) =
    ViewUtils.clickWithInterval(this, intervalMs, listener)
