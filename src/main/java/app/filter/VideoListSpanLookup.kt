/*
 * Supplies grid span sizes for the filter screen's video list. It asks the filter view model's
 * list adapter for the span at each position.
 */
package app.filter

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.FilterViewModel

class VideoListSpanLookup(val spanProvider: FilterActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val filter = spanProvider.viewModel as FilterViewModel
        return filter.listAdapter.spanSizeOf(position)
    }
}
