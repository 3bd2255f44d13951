/*
 * Single-method callback that receives a non-null Android Context.
 */
package app.context

import android.content.Context

interface ContextListener {
    fun onContextAvailable(context: Context)
}
