/*
 * Forwards a non-null clicked MovieInfo to the owner's onGroupClick, dropping the view and
 * position.
 */
package app.home

import app.model.MovieInfo
import android.view.View

class BeanClickHandler(private val owner: HomeAdapter) : Function3<View?, MovieInfo?, Int, Unit> {
    override fun invoke(p1: View?, p2: MovieInfo?, p3: Int) {
        p2?.let { bt -> owner.onGroupClick?.invoke(bt) }
    }
}
