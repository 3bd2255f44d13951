/*
 * Forwards a non-null clicked BannerInfo to the owner's onTagClick, ignoring the view and
 * position.
 */
package app.home

import app.model.BannerInfo
import android.view.View

class FilterSelectHandler(private val owner: HomeAdapter) : Function3<View?, BannerInfo?, Int, Unit> {
    override fun invoke(p1: View?, p2: BannerInfo?, p3: Int) {
        p2?.let { bt -> owner.onTagClick?.invoke(bt) }
    }
}
