/*
 * Base adapter for the header or footer row that paging shows for loading and error states. The
 * row is inflated from one data-binding layout and tied to the fragment's view lifecycle or the
 * activity. Both creation and every later bind pass the current LoadState to the subclass's
 * bindLoadState.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import androidx.paging.LoadState as l0_2
import androidx.paging.LoadStateAdapter as m0_2

abstract class BindingLoadStateAdapter<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : m0_2<RecyclerView.ViewHolder>() {

	abstract fun bindLoadState(holder: BindingViewHolder, binding: B, loadState: l0_2)

	/**
	 * Unlike the item adapters, this bind does not call executePendingBindings, so binding
	 * expressions apply on the next frame.
	 */
	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: l0_2) {
		holder as BindingViewHolder
		bindLoadState(holder, holder.binding as B, loadState)
	}

	final override fun onCreateViewHolder(parent: ViewGroup, loadState: l0_2): BindingViewHolder {
		val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
		// Bind to the hosting fragment's view lifecycle, falling back to the activity
		try {
			// findFragment throws when there is no fragment, and the catch falls back to the
			// activity context.
			val o = parent.findFragment<Fragment>()
			view.lifecycleOwner = o.viewLifecycleOwner
		} catch (ex: Exception) {
			if (parent.context is AppCompatActivity) {
				LogUtils.i(parent.context)
				val o = parent.context as AppCompatActivity
				view.lifecycleOwner = o
			}
		}
		val holder = BindingViewHolder(view)
		// Binding once at creation means the row reflects the LoadState passed to
		// onCreateViewHolder even before RecyclerView calls onBindViewHolder.
		bindLoadState(holder, holder.binding as B, loadState)
		return holder
	}
}
