package w4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The pull-to-refresh listener of face A's bindings: a refresh of the SwipeRefreshLayout or
 * SmartRefreshLayout calls callback.onRefresh with the id the binding chose.
 */
class RefreshActionListener(private val callback: RefreshCallback, private val id: Int) :
    SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {

    interface RefreshCallback {
        fun onRefresh(id: Int)
    }

    override fun onRefresh() {
        callback.onRefresh(id)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        callback.onRefresh(id)
    }
}
