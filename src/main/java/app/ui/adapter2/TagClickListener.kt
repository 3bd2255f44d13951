/*
 * Reports a feed item's first tag to a ResultHandler. Kind 0 sends the first name with false, and
 * any other kind sends the first id with true. This is the reverse of ActionClickListener, where
 * kind 0 sends the id.
 */
package app.ui.adapter2

import android.view.View
import app.model.FeedItem

class TagClickListener(
    val owner: ResultHandler,
    val item: FeedItem,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val it = item
        val (result, required) = when (type) {
            0 -> {
                // This is null when there is no name list or it is empty, and the handler is still
                // called.
                val tag = it.tags.names?.getOrNull(0)
                tag to false
            }

            else -> {
                val tag = it.tags.ids?.getOrNull(0)
                tag to true
            }
        }
        owner.onResult(result, required)
    }
}
