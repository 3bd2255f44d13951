package app.util

import android.content.Context
import android.os.IBinder
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.ads.MainApplication
import app.ui.adapter.BindingItemAdapter
import app.ui.adapter.BindingViewHolder

/**
 * Small view helpers shared by the screens.
 */
object ViewUtils {

    /**
     * VISIBLE for true, GONE for false.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets a click listener that ignores a click coming less than intervalMs after the last one it
     * passed on, so a double tap opens one screen, not two. A null listener clears the click.
     */
    @JvmStatic
    fun clickWithInterval(view: View, intervalMs: Int, listener: View.OnClickListener?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        var last = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= intervalMs) {
                last = now
                listener.onClick(v)
            }
        }
    }

    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Hides the soft keyboard opened for the window that token belongs to.
     */
    @JvmStatic
    fun hideKeyboard(token: IBinder) {
        val manager = MainApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Ties a pull-to-refresh layout to a paging list: a pull reloads the list, and the spinner
     * shows while its first page loads.
     */
    @JvmStatic
    fun bindRefresh(layout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) {
        layout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { layout.isRefreshing = it.refresh is LoadState.Loading }
    }

    /**
     * Gives [list] an adapter whose rows are [layout], filled by [onBind] with the row's binding,
     * item and position; items are diffed with [diffCallback] and come through the adapter's
     * submitList (the layout's bindings call it). With [onItemClick] the rows are clickable
     * (debounced) and report the view, item and position.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding, T> setupList(
        list: RecyclerView,
        @LayoutRes layout: Int,
        diffCallback: DiffUtil.ItemCallback<T>,
        onItemClick: ((View, T?, Int) -> Unit)? = null,
        onBind: (B, T?, Int) -> Unit,
    ): BindingItemAdapter<T> {
        val adapter = object : BindingItemAdapter<T>(diffCallback) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
                createViewHolder(parent, layout, onItemClick != null)

            override fun bindItem(holder: BindingViewHolder, binding: ViewDataBinding, item: T?, position: Int) {
                onBind(binding as B, item, position)
            }
        }
        adapter.clickListener = onItemClick
        list.adapter = adapter
        return adapter
    }
}
