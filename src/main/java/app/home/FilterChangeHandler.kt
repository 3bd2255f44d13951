/*
 * Passes a BannerInfo unchanged to the owner's onTagClick, if set.
 */
package app.home

import app.model.BannerInfo

class FilterChangeHandler(private val owner: HomeAdapter) : Function1<BannerInfo, Unit> {
    override fun invoke(p1: BannerInfo) {
        owner.onTagClick?.invoke(p1)
    }
}
