/*
 * Binds string pairs as toggle tabs labelled with each pair's second value. The tab whose position
 * equals selectedIndex is shown enabled. Clicks go to tabClickListener through the overridden
 * getItemClickListener. That listener updates selectedIndex and refreshes the old and new tabs.
 */
package app.home

import android.view.View
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.binding.ToggleBinding
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

class FilterTabAdapter(
    layoutResId: Int,
    itemDiff: DiffUtil.ItemCallback<Pair<String, String>>,
    singleSelection: Boolean = false,
    withChildEvent: Boolean = false,
    listener: Function3<@kotlin.jvm.JvmSuppressWildcards View?, @kotlin.jvm.JvmSuppressWildcards Pair<String, String>?, @kotlin.jvm.JvmSuppressWildcards Int, Unit>? = null,
    onLongClick: Function3<@kotlin.jvm.JvmSuppressWildcards View?, @kotlin.jvm.JvmSuppressWildcards Pair<String, String>?, @kotlin.jvm.JvmSuppressWildcards Int, Boolean>? = null,
) :
    BindingListAdapter<Pair<String, String>>(
        layoutResId,
        itemDiff,
        singleSelection,
        withChildEvent,
        listener,
        onLongClick
    ) {
    /**
     * Starts at 0, so the first tab is enabled until a click changes it.
     */
    var selectedIndex: Int = 0
    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewDataBinding,
        item: Pair<String, String>?,
        position: Int
    ) {
        val binding = binding as ToggleBinding
        item?.let { bt ->
            binding.setLabel(item.second)
            // Exactly one position can match, so at most one tab is enabled at a time.
            binding.setEnabled(selectedIndex == position)
        }
    }

    override fun getItemClickListener(): Function3<@kotlin.jvm.JvmSuppressWildcards View?, @kotlin.jvm.JvmSuppressWildcards Pair<String, String>?, @kotlin.jvm.JvmSuppressWildcards Int, Unit>? {
        // Returns whatever tabClickListener holds when asked; it stays null until assigned.
        return tabClickListener
    }

    var tabClickListener: SelectionChangeHandler? = null
}
