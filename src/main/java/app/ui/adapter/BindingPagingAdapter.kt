package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.home.HomeItemClickListener
import app.ext.setThrottledClickListener as setOnDebouncedClickListener
import androidx.paging.PagingDataAdapter as i2_2
import kotlin.jvm.functions.Function4

/**
 * viewType is handed to createViewHolder and inflated directly, so it must be a layout resource
 * id.
 */
@Suppress("UNCHECKED_CAST")
abstract class BindingPagingAdapter<D : Any>(
	diffCallback: DiffUtil.ItemCallback<D>,
) : i2_2<D, RecyclerView.ViewHolder>(diffCallback) {

	var longClickListener: Function4<View, D?, Int, Int, Boolean>? = null
	var clickListener: Function4<View, D?, Int, Int, Unit>? = null

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as BindingViewHolder
		// A failed getItem binds a null item, so bindItem must handle null.
		val item = runCatching { getItem(position) }.getOrNull()
		val binding = holder.binding
		bindItem(holder, binding, item, position)
		binding.executePendingBindings()
	}

	abstract fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: D?, position: Int)

	/**
	 * The debounced click handler is attached only when enableClickListener is true.
	 */
	open fun createViewHolder(parent: ViewGroup, viewType: Int, enableClickListener: Boolean): BindingViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
		// Bind to the hosting fragment's view lifecycle, falling back to the activity
		try {
			val o = parent.findFragment<Fragment>()
			binding.lifecycleOwner = o.viewLifecycleOwner
		} catch (ex: Exception) {
			// If the context is not an AppCompatActivity, no lifecycle owner is set.
			if (parent.context is AppCompatActivity) {
				val o = parent.context as AppCompatActivity
				binding.lifecycleOwner = o
			}
		}
		val holder = BindingViewHolder(binding)
		if (enableClickListener) {
			binding.root.setOnDebouncedClickListener(500, HomeItemClickListener(this, holder))
		}
		return holder
	}
}
