/*
 * Looks up each color against MainApplication.instance instead of a caller's context, so any code
 * can call it without one.
 */
package utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.model.ads.MainApplication

/** Resource look-ups against the application's context. */
object ResUtils {

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(MainApplication.instance, id)
}
