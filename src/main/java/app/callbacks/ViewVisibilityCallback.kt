package app.callbacks

import app.filter.DetailLauncher
import kotlin.jvm.internal.Lambda

/**
 * Forwards the visibility flag and the chip binding's root view to [DetailLauncher.animateView].
 */
class ViewVisibilityCallback(val owner: DetailLauncher) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // A null flag throws. The view passed on is null when the binding or chip is absent.
        DetailLauncher.animateView(owner, p1!!, owner.binding?.chip?.root)
    }
}
