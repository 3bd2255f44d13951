package app.ui.util

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BindingListAdapter
import app.ui.adapter.BindingViewHolder

/** Items are the same when they are equal: for lists of beans with no id of their own. */
class EqualsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/**
 * Gives the list a one-layout adapter: each row is [layoutId] bound with its item and position
 * by [bind]. The items come through the adapter's submitList (the layouts' bindings do it).
 */
fun <T : Any, B : ViewDataBinding> RecyclerView.simpleAdapter(
    @LayoutRes layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T> = EqualsDiffCallback(),
    bind: B.(item: T?, position: Int) -> Unit,
): BindingListAdapter<T> {
    val listAdapter = object : BindingListAdapter<T>(layoutId, diffCallback) {
        override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: T?, position: Int) {
            @Suppress("UNCHECKED_CAST")
            (binding as B).bind(item, position)
        }
    }
    adapter = listAdapter
    return listAdapter
}

