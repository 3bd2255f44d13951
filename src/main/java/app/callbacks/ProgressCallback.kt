package app.callbacks

import app.filter.DetailLauncher
import app.util.ViewUtils
import kotlin.jvm.internal.Lambda

/**
 * Shows a count on the fullscreen player overlay and on the tabs header.
 *
 * A positive count shows both rows, zero hides them but still updates the text,
 * and a negative count hides them.
 */
class ProgressCallback(val owner: DetailLauncher) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        // A null count throws NullPointerException.
        val count = p1!!
        if (count >= 0) {
            // The overlay controls are only updated while the player is fullscreen
            if (owner.binding?.fabMenu?.isIfCurrentIsFullscreen == true) {
                // A count of 0 hides the overlay row but still writes "0" to its text.
                owner.playerView?.controlsLayout?.also { ViewUtils.setVisible(it, count > 0) }
                owner.playerView?.countText?.text = count.toString()
            }
            // The tabs header is updated independently of the fullscreen state
            owner.binding?.tabsHeader?.also {
                ViewUtils.setVisible(it.root, count > 0)
                it.labelText.text = count.toString()
            }
        } else {
            // A negative count only hides the rows, so both texts keep their last values.
            if (owner.binding?.fabMenu?.isIfCurrentIsFullscreen == true) {
                owner.playerView?.controlsLayout?.let { ViewUtils.setVisible(it, false) }
            }
            owner.binding?.tabsHeader?.let { ViewUtils.setVisible(it.root, false) }
        }
    }
}
