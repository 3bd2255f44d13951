package app.util

import android.app.Activity

/**
 * Reads one extra of the activity's launching intent, for `by lazy(IntentExtra(this, "bean"))`.
 * A missing extra, or one of another type than the property's, gives null.
 */
class IntentExtra<T>(private val activity: Activity, private val key: String) : () -> T? {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): T? = runCatching { activity.intent?.extras?.get(key) as T? }.getOrNull()
}
