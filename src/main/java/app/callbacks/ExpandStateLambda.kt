/*
 * Animates the banner for a non-null expand flag; on false it also collapses the expand layout and
 * scrolls the panel back to the top. A null flag throws.
 */
package app.callbacks

import app.filter.PlayerActivity
import kotlin.jvm.internal.Lambda

class ExpandStateLambda(val model: PlayerActivity) : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        val enabled = p1!!
        val d = model
        PlayerActivity.animateView(d, enabled, d.binding?.banner?.d)
        if (!enabled) {
            val panel = d.binding?.banner
            if (panel != null) {
                panel.expandLayout.setExpandState(0)
                panel.scrollView.scrollTo(0, 0)
            }
        }
    }
}
