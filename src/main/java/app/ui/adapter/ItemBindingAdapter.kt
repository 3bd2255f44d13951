package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.ViewHolderClickAction
import app.ext.setThrottledClickListener as setOnDebouncedClickListener
import kotlin.jvm.functions.Function4

/**
 * Layouts are chosen per row: viewType is used directly as the layout resource id when inflating.
 */
@Suppress("UNCHECKED_CAST")
abstract class ItemBindingAdapter<D>(diffCallback: DiffUtil.ItemCallback<D>) : ListAdapter<D, RecyclerView.ViewHolder>(diffCallback) {

	open var clickListener: Function4<View, D?, Int, Int, Unit>? = null
	var longClickListener: Function4<View, D?, Int, Int, Boolean>? = null

	/**
	 * Returns null instead of throwing for out-of-range positions, e.g. NO_POSITION (-1).
	 */
	fun getItemSafe(position: Int): D? {
		runCatching {
			return super.getItem(position)
		}
		return null
	}

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as BindingViewHolder
		// A failed lookup binds a null item rather than crashing the bind.
		val item = runCatching { getItem(position) }.getOrNull()
		val binding = holder.binding
		bindItem(holder, binding, item, position)
		binding.executePendingBindings()
	}

	abstract fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: D?, position: Int)

	/**
	 * viewType must be a layout resource id. With debounceClicks false, the row gets no click
	 * listener from here.
	 */
	open fun createBindingViewHolder(parent: ViewGroup, viewType: Int, debounceClicks: Boolean = true): BindingViewHolder {
		val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
		// Bind to the hosting fragment's view lifecycle, falling back to the activity
		try {
			val o = parent.findFragment<Fragment>()
			view.lifecycleOwner = o.viewLifecycleOwner
		} catch (ex: Exception) {
			// Without a fragment or an AppCompatActivity context, the binding keeps no lifecycle
			// owner.
			if (parent.context is AppCompatActivity) {
				val o = parent.context as AppCompatActivity
				view.lifecycleOwner = o
			}
		}
		val holder = BindingViewHolder(view)
		if (debounceClicks) {
			view.root.setOnDebouncedClickListener(500, ViewHolderClickAction(this, holder, 2))
		}
		return holder
	}

	override fun submitList(list: MutableList<D>?) {
		// Submit a copy so changes made to the caller's list are still diffed
		super.submitList(if (list?.isNotEmpty() == true) ArrayList(list) else list)
	}
}
