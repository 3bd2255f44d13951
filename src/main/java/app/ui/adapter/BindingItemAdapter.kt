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
import app.ext.setThrottledClickListener as setOnDebouncedClickListener

/**
 * List adapter whose rows are [BindingViewHolder]s, so subclasses override the holder callbacks
 * (onCreateViewHolder, onViewDetachedFromWindow, ...) with that type. The layout of a row is
 * given when its holder is created; a row created as clickable passes its debounced taps to
 * [clickListener] with the item and the position read at tap time.
 */
abstract class BindingItemAdapter<D>(diffCallback: DiffUtil.ItemCallback<D>) : ListAdapter<D, BindingViewHolder>(diffCallback) {

	var clickListener: Function3<View, D?, Int, Unit>? = null

	final override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		// A failed lookup binds a null item instead of throwing.
		val item = runCatching { getItem(position) }.getOrNull()
		bindItem(holder, holder.binding, item, position)
		holder.binding.executePendingBindings()
	}

	abstract fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: D?, position: Int)

	/**
	 * Inflates [layoutId] into a holder whose binding follows the hosting fragment's view
	 * lifecycle (else the activity's); with [clickable] false the row gets no click listener here.
	 */
	fun createViewHolder(parent: ViewGroup, layoutId: Int, clickable: Boolean): BindingViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
		try {
			binding.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
		} catch (ex: Exception) {
			(parent.context as? AppCompatActivity)?.let { binding.lifecycleOwner = it }
		}
		val holder = BindingViewHolder(binding)
		if (clickable) {
			binding.root.setOnDebouncedClickListener(500) { view ->
				val listener = clickListener ?: return@setOnDebouncedClickListener
				val position = holder.bindingAdapterPosition
				listener.invoke(view, runCatching { getItem(position) }.getOrNull(), position)
			}
		}
		return holder
	}
}
