package app.callbacks

import app.filter.ScrollFabBehavior

/**
 * Performs one of several deferred actions on [target], chosen by [type].
 */
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {
    /**
     * Each type casts target to a different class, so a target that does not match its type throws
     * ClassCastException. Any other type does nothing (the SDK internals it once ran are left out).
     */
    override fun run() {
        when (type) {
            0 -> (target as ScrollFabBehavior).isShowing = false
        }
    }
}
