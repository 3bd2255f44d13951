/*
 * Shows BadgeItem entries in item_feedback rows by giving each non-null item to the binding. A
 * null item leaves the row as it was last bound.
 */
package app.home

import app.model.BadgeItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.TypedBindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ImageTitleBinding
import com.b.R

class FeedbackAdapter : TypedBindingListAdapter<BadgeItem, ImageTitleBinding>(R.layout.item_feedback, BadgeItem.diffCallback) {

    override fun bindItem(holder: BindingViewHolder, binding: ImageTitleBinding, item: BadgeItem?, position: Int) {
        item?.let { binding.setItem(it) }
    }
}
