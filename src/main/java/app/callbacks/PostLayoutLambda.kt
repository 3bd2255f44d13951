/*
 * When a non-empty list arrives, posts PostLayoutRunnable to the player's recycler list after 200
 * ms; a null or empty list, or no binding, does nothing.
 */
package app.callbacks

import app.filter.PlayerActivity

class PostLayoutLambda(val owner: PlayerActivity) : Function1<Any?, Unit> {
    override fun invoke(list: Any?) {
        val items = list as List<*>?
        if (items != null && items.isNotEmpty()) {
             owner.binding?.recyclerList?.postDelayed(PostLayoutRunnable(owner, 0), 200L)
        }
    }
}
