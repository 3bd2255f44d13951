package k5

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Colours the status and navigation bars of a window. Every call takes effect at once; the bar
 * icons turn dark on a light bar colour and light on a dark one.
 */
object StatusBarHelper {

    @JvmStatic
    fun of(activity: Activity): Builder = Builder(activity.window)

    open class Builder(val window: Window) {

        val insetsController: Lazy<WindowInsetsControllerCompat> = lazy {
            WindowCompat.getInsetsController(window, window.decorView)
        }

        /**
         * The status bar colour, from a colour resource.
         */
        fun color(@ColorRes colorRes: Int): Builder = statusBarColor(colorRes)

        fun statusBarColor(@ColorRes colorRes: Int): Builder {
            val color = ContextCompat.getColor(window.context, colorRes)
            window.statusBarColor = color
            insetsController.value.isAppearanceLightStatusBars = isLight(color)
            return this
        }

        fun navigationBarColor(@ColorRes colorRes: Int): Builder {
            val color = ContextCompat.getColor(window.context, colorRes)
            window.navigationBarColor = color
            insetsController.value.isAppearanceLightNavigationBars = isLight(color)
            return this
        }

        /**
         * The immersive default: the content is laid out behind a transparent status bar.
         */
        fun init(): Builder {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            return this
        }

        private fun isLight(color: Int): Boolean =
            Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > 0.5
    }

    /**
     * A Builder for a window the caller already holds.
     */
    class WindowHolder(window: Window) : Builder(window)
}
