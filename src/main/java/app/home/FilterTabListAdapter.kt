/*
 * Shows a row of filter tabs whose items may be string pairs, BannerInfo or FilterOption. The
 * companion diff callback compares each kind by its own fields. Each item's label is likewise read
 * by kind when bound. A single selectedPosition marks the enabled tab, and it changes only through
 * selectPosition, which rebinds the rows that lost and gained the selection.
 */
package app.home

import app.model.BannerInfo
import app.model.FilterOption
import android.annotation.SuppressLint
import android.view.ViewGroup
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter
import app.ui.binding.ToggleTextBinding2
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.b.R

class FilterTabListAdapter(private val tabType: Int) :
    ItemBindingAdapter<Any>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Pairs match in content only when both components are equal.
                return if (oldItem is Pair<*, *> && newItem is Pair<*, *>) {
                    oldItem.first == newItem.first && oldItem.second == newItem.second
                } else if (oldItem is BannerInfo && newItem is BannerInfo) {
                    // BannerInfo contents compare id and title only, so changes in other fields
                    // are not redrawn.
                    oldItem.id == newItem.id && oldItem.title == newItem.title
                } else if (oldItem is FilterOption && newItem is FilterOption) {
                    oldItem == newItem
                } else false
            }

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Pair<*, *> && newItem is Pair<*, *>) {
                    // Pairs are the same item when their first values match.
                    oldItem.first == newItem.first
                } else if (oldItem is BannerInfo && newItem is BannerInfo) {
                    oldItem.id == newItem.id
                } else if (oldItem is FilterOption && newItem is FilterOption) {
                    // FilterOption identity rests on its code alone.
                    oldItem.code == newItem.code
                } else false
            }
        }
    }

    /**
     * Starts at 0 and is writable only through selectPosition.
     */
    var selectedPosition: Int = 0
        private set

    fun selectPosition(position: Int) {
        if (position != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both rows are rebound; moving from 0 to 3 notifies rows 0 and 3. Selecting the
            // current position does nothing.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same type, so all rows share one holder kind.
        return tabType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is ignored; every row inflates the filter tab layout.
        return createBindingViewHolder(parent, R.layout.item_filter_tab)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: Any?,
        position: Int
    ) {
        item ?: return
        // A binding of another type makes the bind a no-op.
        val binding = binding as? ToggleTextBinding2
        binding?.apply {
            val hasSelected = position == selectedPosition
            setEnabled(hasSelected)
            if (item is Pair<*, *>) {
                // Pairs are labelled with their first value.
                labelText.text = item.first.toString()
            } else if (item is BannerInfo) {
                // A null label falls back to the title.
                labelText.text = item.label ?: item.title
            } else if (item is FilterOption) {
                labelText.text = item.name
            }
        }
    }
}
