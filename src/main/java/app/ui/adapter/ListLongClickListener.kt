/*
 * Forwards a row's long click to BindingDiffAdapter.longClickListener and reports it unhandled,
 * returning false, when no listener is set.
 */
package app.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding

class ListLongClickListener<D : Any, B : ViewDataBinding>(
	private val adapter: BindingDiffAdapter<D, B>,
	private val holder: BindingViewHolder,
) : View.OnLongClickListener {

	override fun onLongClick(view: View): Boolean {
		return adapter.longClickListener?.let {
			// The position is read at click time, and getItemSafe returns null when the lookup
			// fails.
			val position = holder.bindingAdapterPosition
			val item = adapter.getItemSafe(position)
			it(view, item, position)
		} ?: false
	}
}
