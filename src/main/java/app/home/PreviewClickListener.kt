/*
 * Passes a click to the adapter's current clickListener with the captured item and position, if
 * one is set.
 */
package app.home

import app.model.MovieInfo
import android.view.View

class PreviewClickListener(
    private val adapter: HotPreviewAdapter,
    private val item: MovieInfo,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.clickListener?.invoke(item, position)
    }
}
