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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDebounceAction
import app.ext.setThrottledClickListener as setOnDebouncedClickListener
import kotlin.jvm.functions.Function3

/**
 * Unchecked casts rely on every holder being a BindingViewHolder created by onCreateViewHolder
 * here.
 */
@Suppress("UNCHECKED_CAST")
abstract class TypedBindingListAdapter<D, B : ViewDataBinding>(
	@LayoutRes private val layoutId: Int,
	diffCallback: DiffUtil.ItemCallback<D>,
	private val debounceClicks: Boolean = true,
	private val longClickEnabled: Boolean = false,
	@get:JvmName("itemClickListenerValue") var itemClickListener: Function3<View, D?, Int, Unit>? = null,
	val itemLongClickListener: Function3<View, D?, Int, Boolean>? = null,
) : ListAdapter<D, RecyclerView.ViewHolder>(diffCallback) {

	abstract fun bindItem(holder: BindingViewHolder, binding: B, item: D?, position: Int)

	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as BindingViewHolder
		// A failed lookup, such as an out-of-range position, binds a null item instead of
		// throwing, so bindItem must accept null.
		val item = runCatching { getItem(position) }.getOrNull()
		val binding = holder.binding as B
		bindItem(holder, binding, item, position)
		binding.executePendingBindings()
	}

	final override fun submitList(list: MutableList<D>?) {
		// Submit a copy so changes made to the caller's list are still diffed
		super.submitList(if (list?.isNotEmpty() == true) ArrayList(list) else list)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
		// Bind to the hosting fragment's view lifecycle, falling back to the activity
		try {
			val o = parent.findFragment<Fragment>()
			view.lifecycleOwner = o.viewLifecycleOwner
		} catch (ex: Exception) {
			// findFragment throws when the parent is not inside a fragment. If the context is also
			// not an AppCompatActivity, the binding gets no lifecycle owner.
			if (parent.context is AppCompatActivity) {
				val o = parent.context as AppCompatActivity
				view.lifecycleOwner = o
			}
		}

		val holder = BindingViewHolder(view)
		if (debounceClicks) {
			view.root.setOnDebouncedClickListener(500, ClickDebounceAction(4, this, holder))
		}
		if (longClickEnabled) {
			view.root.setOnLongClickListener(BindingLongClickListener(this, holder))
		}
		return holder
	}

	/**
	 * Returns null instead of throwing for positions outside the current list, such as
	 * RecyclerView.NO_POSITION (-1).
	 */
	fun getItemSafe(position: Int): D? {
		runCatching {
			return getItem(position)
		}
		return null
	}

	open fun getItemClickListener(): Function3<View, D?, Int, Unit>? = itemClickListener
}

/** The list adapter whose rows are bound through the plain [ViewDataBinding] type. */
abstract class BindingListAdapter<D>(
	@LayoutRes layoutId: Int,
	diffCallback: DiffUtil.ItemCallback<D>,
	debounceClicks: Boolean = true,
	longClickEnabled: Boolean = false,
	itemClickListener: Function3<View, D?, Int, Unit>? = null,
	itemLongClickListener: Function3<View, D?, Int, Boolean>? = null,
) : TypedBindingListAdapter<D, ViewDataBinding>(layoutId, diffCallback, debounceClicks, longClickEnabled, itemClickListener, itemLongClickListener)
