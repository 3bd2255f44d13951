package app.callbacks

import app.filter.ScrollFabBehavior

/**
 * The end of an animation, by [type]: 1 is ScrollFabBehavior's hide animation, after which the
 * button may be shown again. Any other type does nothing.
 */
class ActionCallback(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> (target as ScrollFabBehavior).isHiding = false
        }
    }
}
