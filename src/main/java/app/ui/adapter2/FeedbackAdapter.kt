/*
 * Lists BadgeItem entries in item_feedback_a rows, diffed by BadgeItem.diffCallback.
 */
package app.ui.adapter2

import androidx.databinding.ViewDataBinding
import app.databinding.BadgeBinding
import app.model.BadgeItem
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import com.a.R

class FeedbackAdapter : BindingListAdapter<BadgeItem>(
    R.layout.item_feedback_a,
    BadgeItem.diffCallback
) {
    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: BadgeItem?, position: Int) {
        // The cast fails if the row layout does not produce BadgeBinding, and null items are
        // skipped.
        binding as BadgeBinding
        if (item != null) {
            binding.setBadge(item)
        }
    }
}
