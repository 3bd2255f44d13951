/*
 * Shows a flat list of BannerInfo as category rows (viewType 1, item_category) and group headers
 * (any other type, item_category_group). Each item's own viewType decides which layout is inflated
 * and which binding bindItem fills. submitList rebuilds headerPositions before passing the list to
 * the base adapter, so the map always matches the latest list.
 */
package app.home

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.BannerInfo
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter
import app.ui.binding.SingleTextBinding2
import app.ui.binding.SingleTextBinding3
import com.b.R
import java.util.ArrayList
import java.util.LinkedHashMap

class CategoryAdapter : ItemBindingAdapter<BannerInfo>(BannerInfo.diffCallback) {
    /**
     * Maps each header (viewType 2), by its order among the headers (the tab it stands for), to its index in a submitted non-empty list.
     */
    val headerPositions = LinkedHashMap<Int, Int>()

    override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: BannerInfo?, position: Int) {
        // Null items are skipped, so the row keeps whatever it was last bound with.
        if (item == null) return
        val viewType = getItemViewType(position)
        val title = item.title
        if (viewType == 1) {
            binding.takeIf { it is SingleTextBinding2 }?.let {
                it as SingleTextBinding2
            }?.let {
                val subtitle = item.subtitle
                // A category row shows its subtitle and falls back to the title only when the
                // subtitle is null.
                val displayText = subtitle ?: title
                it.textView.setText(displayText)
            }
        } else binding.takeIf { it is SingleTextBinding3 }?.let { it as SingleTextBinding3 }?.let {
            it.tvTitle.setText(title)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val isCategory = viewType == 1
        val layoutRes = if (isCategory) R.layout.item_category else R.layout.item_category_group
        return createBindingViewHolder(parent, layoutRes, isCategory)
    }

    override fun submitList(list: List<BannerInfo>?) {
        if (!list.isNullOrEmpty()) {
            headerPositions.clear()
            // Remember the position of each group header by its key
            list.forEachIndexed { index, item ->
                if (item.viewType == 2) headerPositions[list.subList(0, index).count { it.viewType == 2 }] = index
            }
            // The base adapter gets a new ArrayList copy, so its contents stay fixed even if the
            // caller later changes list.
            super.submitList(ArrayList(list))
        } else {
            // A null or empty list clears the map and is passed through as it is.
            headerPositions.clear()
            super.submitList(list)
        }
    }
}
