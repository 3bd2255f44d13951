// Stand-in for the Facebook SDK's crash shield (shrunk name y6.a_2): nothing is ever marked as
// crashing, and a caught error is only logged.
package y6

import android.util.Log

object a_2 {
    /** Whether [target] has been disabled after a crash: never, here. */
    @JvmStatic
    fun b(target: Any?): Boolean = false

    /** Records an error that [target] caught. */
    @JvmStatic
    fun a(target: Any?, error: Throwable?) {
        Log.w("CrashShield", "caught in $target", error)
    }
}
