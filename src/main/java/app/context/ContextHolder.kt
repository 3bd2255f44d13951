/*
 * Holds a volatile nullable Context and a thread-safe listener set.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    var context: Context? = null
    val listeners = CopyOnWriteArraySet<ContextListener>()
}
