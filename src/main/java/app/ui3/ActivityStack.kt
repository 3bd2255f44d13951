/*
 * Singleton list of activities plus a weak current-activity reference; lookups match by exact
 * runtime class.
 */
package app.ui3

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStack {
    @JvmField
    val activities = ArrayList<Activity>()
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    fun containsActivity(clazz: Class<*>) = activities.any { it.javaClass == clazz }

    fun finishActivity(clazz: Class<*>) {
        // Only the first match is finished and dropped from the list.
        val targetActivity = activities.find { it.javaClass == clazz } ?: return
        targetActivity.finish()
        activities.remove(targetActivity)
    }

    fun getCurrentActivity() = currentActivity?.get()
}
