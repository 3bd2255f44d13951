package app.ui.handler

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * The load-more listener a binding gives its SmartRefreshLayout: reaching the end of the list
 * calls listener.onLoadMore. id is the number the binding chose; the listener does not need it.
 */
class LoadMoreHandler(private val listener: LoadMoreListener, val id: Int = 0) : OnLoadMoreListener {

    interface LoadMoreListener {
        fun onLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        listener.onLoadMore()
    }
}
