package app.common

import app.util.ScreenUtils

/** This many dp in pixels on the device's screen, rounded to the nearest pixel (8.dp is 24 at density 3). */
val Int.dp: Int
    get() = ScreenUtils.dpToPx(this)
