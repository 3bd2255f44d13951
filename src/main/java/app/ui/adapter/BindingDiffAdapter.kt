/*
 * Base for paged RecyclerView adapters whose rows are data-binding layouts inflated from one
 * layout id. onCreateViewHolder inflates the row, ties it to a lifecycle, wraps it in a
 * BindingViewHolder and attaches click and long-click handlers. onBindViewHolder then fetches the
 * item and passes it to the subclass's bindItem.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.ActionClickListener
import app.ext.setThrottledClickListener as setOnDebouncedClickListener
import androidx.paging.PagingDataAdapter as i2_2

@Suppress("UNCHECKED_CAST")
abstract class BindingDiffAdapter<D : Any, B : ViewDataBinding>(
	@param:LayoutRes private val layoutId: Int, diffCallback: DiffUtil.ItemCallback<D>,
) : i2_2<D, RecyclerView.ViewHolder>(diffCallback) {

	/**
	 * Public slot for row clicks, taking the view, the item (possibly null) and the position;
	 * nothing in this class invokes it.
	 */
	var clickListener: Function3<View, D?, Int, Unit>? = null
	var longClickListener: Function3<View, D?, Int, Boolean>? = null

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as BindingViewHolder
		// A failed lookup, such as an out-of-range position, gives a null item, so bindItem must
		// accept null.
		val item = runCatching { getItem(position) }.getOrNull()
		val binding = holder.binding as B
		bindItem(holder, binding, item, position)
		// Flushes bindings at once so the row shows its new data before it is measured, not a
		// frame later.
		binding.executePendingBindings()
	}

	abstract fun bindItem(holder: BindingViewHolder, binding: B, item: D?, position: Int)

	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
		// Bind to the hosting fragment's view lifecycle, falling back to the activity
		try {
			// findFragment throws when the parent has no fragment. Without a fragment or an
			// AppCompatActivity, no lifecycle owner is set and LiveData bindings in the row are
			// not observed.
			val o = parent.findFragment<Fragment>()
			view.lifecycleOwner = o.viewLifecycleOwner
		} catch (ex: Exception) {
			if (parent.context is AppCompatActivity) {
				val o = parent.context as AppCompatActivity
				view.lifecycleOwner = o
			}
		}

		val holder = BindingViewHolder(view)
		val binding = holder.binding
		// Clicks are throttled with a 500 ms window; long clicks go to longClickListener through
		// ListLongClickListener.
		binding.root.setOnDebouncedClickListener(500, ActionClickListener(5, this, holder))
		binding.root.setOnLongClickListener(ListLongClickListener(this, holder))
		return holder
	}

	/**
	 * runCatching is inline, so the inner return leaves getItemSafe with the item, and any
	 * exception falls through to null.
	 */
	fun getItemSafe(position: Int): D? {
		runCatching {
			return getItem(position)
		}
		return null
	}
}
