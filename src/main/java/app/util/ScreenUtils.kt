package app.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.model.ads.MainApplication

/**
 * Screen sizes, dp conversion and resource reads, all against the application's resources.
 */
object ScreenUtils {

    private val resources get() = MainApplication.instance.resources

    /**
     * Rounds to the nearest pixel.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The screen height in pixels.
     */
    @JvmStatic
    fun height(): Int = resources.displayMetrics.heightPixels

    /**
     * The screen width in pixels.
     */
    @JvmStatic
    fun screenWidth(): Int = resources.displayMetrics.widthPixels

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(MainApplication.instance, id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(MainApplication.instance, id)

    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String =
        if (args.isEmpty()) resources.getString(id) else resources.getString(id, *args)
}
