/*
 * Passes a MovieInfo and its position unchanged to the owner's onChildClick, if one is set.
 */
package app.home

import app.model.MovieInfo

class BeanPositionHandler(private val owner: HomeAdapter) : Function2<MovieInfo, Int, Unit> {
    override fun invoke(bean: MovieInfo, p2: Int) {
        owner.onChildClick?.invoke(bean, p2)
    }
}
