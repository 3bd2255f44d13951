package compat

import android.view.Window
import androidx.core.view.WindowCompat

/** Window calls that differ between platform versions. */
object WindowHelper {

    /** False lets the content draw under the system bars (edge to edge). */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
