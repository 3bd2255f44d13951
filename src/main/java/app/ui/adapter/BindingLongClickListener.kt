/*
 * Forwards a row's long click to TypedBindingListAdapter.itemLongClickListener and returns false,
 * so the event is not consumed, when that listener is null.
 */
package app.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding

class BindingLongClickListener<D, B : ViewDataBinding>(
	private val adapter: TypedBindingListAdapter<D, B>,
	private val holder: BindingViewHolder,
) : View.OnLongClickListener {

	override fun onLongClick(view: View): Boolean {
		return adapter.itemLongClickListener?.let {
			// The position is read at click time; if getItemSafe cannot look it up, the listener
			// gets a null item.
			val position = holder.bindingAdapterPosition
			val item = adapter.getItemSafe(position)
			it(view, item, position)
		} ?: false
	}
}
