/*
 * Grid span lookup: view types 3 and 6 take one span, and every other type takes the column count
 * from MainViewModel.
 */
package app.feed

import androidx.recyclerview.widget.GridLayoutManager
import app.viewmodel.MainViewModel

class ItemSpanSizeLookup(private val presenter: FeedPresenter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int = when (presenter.holder.getItemViewType(position)) {
        3, 6 -> 1
        else -> MainViewModel.viewModel.getColumnCount()
    }
}
