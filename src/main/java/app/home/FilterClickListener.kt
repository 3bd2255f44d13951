/*
 * Reports the first value of the item's collection to a ResultHandler when clicked. Type 0 sends
 * the first secondaryValues entry with false, and any other type sends the first primaryValues
 * entry with true.
 */
package app.home

import android.view.View
import app.model.FeedItem
import app.ui.adapter2.ResultHandler

class FilterClickListener(
    private val owner: ResultHandler,
    private val item: FeedItem,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val iCollectionPlaylist = item.collection
        when (type) {
            0 -> {
                // getOrNull gives null for a null or empty list, so onResult may receive null.
                val selected = iCollectionPlaylist.secondaryValues?.getOrNull(0)
                owner.onResult(selected, false)
            }
            else -> {
                val selected = iCollectionPlaylist.primaryValues?.getOrNull(0)
                owner.onResult(selected, true)
            }
        }
    }
}
