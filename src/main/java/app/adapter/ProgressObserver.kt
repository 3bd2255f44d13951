/*
 * Ignores its argument and sets the owner's configEvent to Status(1) via setValue.
 */
package app.adapter

import app.base.ConfigEvent

class ProgressObserver(
    private val owner: VideoViewModel,
) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        owner.configEvent.value =
            ConfigEvent.Status(1)
    }
}
