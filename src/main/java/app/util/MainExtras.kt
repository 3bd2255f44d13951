package app.util

import android.app.Activity
import android.os.Bundle

/**
 * Hands the splash's launch extras (a notification's openType and openValue, localPlayer, ...) on
 * to the main screen that it opens.
 */
class MainExtras(private val activity: Activity) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        activity.intent?.extras?.let { bundle.putAll(it) }
    }
}

/** The same hand-over for face A's main screen. */
typealias FeedbackExtras = MainExtras
