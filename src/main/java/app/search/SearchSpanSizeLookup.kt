/*
 * Makes each grid position span as many columns as the fragment's adapter reports.
 */
package app.search

import androidx.recyclerview.widget.GridLayoutManager

class SearchSpanSizeLookup(private val fragment: SearchResultFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return fragment.controller.getSpanSize(position)
    }
}
