package app.ui.adapter2

import android.view.View
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.ItemBindingAdapter

/**
 * The debounced row click of an [ItemBindingAdapter]: the adapter's click listener gets the row's
 * item, the position read at click time and the row's view type. A row that is gone by then gives
 * a null item and view type 0. [kind] is the one kind the adapter hands out (2).
 */
class ViewHolderClickAction(
    val adapter: ItemBindingAdapter<*>,
    val holder: BindingViewHolder,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        val listener = adapter.clickListener as Function4<View, Any?, Int, Int, Unit>? ?: return
        val position = holder.bindingAdapterPosition
        val item = adapter.getItemSafe(position)
        val viewType = runCatching { adapter.getItemViewType(position) }.getOrDefault(0)
        listener.invoke(view, item, position, viewType)
    }
}
