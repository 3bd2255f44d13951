package app.util

import android.app.Activity

/**
 * Reads one extra of the activity's launching intent, for `by lazy(IntentExtra(this, "bean", type))`.
 * A missing extra, or one of another type than the property's, gives null.
 */
class IntentExtra<T>(private val activity: Activity, private val key: String, private val type: Class<T>) : () -> T? {
    @Suppress("DEPRECATION")
    override fun invoke(): T? = runCatching { type.cast(activity.intent?.extras?.get(key)) }.getOrNull()
}
