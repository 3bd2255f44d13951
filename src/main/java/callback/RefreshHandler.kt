package callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The pull-to-refresh listener a binding gives its refresh layout (a SwipeRefreshLayout or a
 * SmartRefreshLayout): a refresh calls listener.onRefresh with the id the binding chose.
 */
class RefreshHandler(private val listener: CheckedListener, private val id: Int = 0) :
    SwipeRefreshLayout.OnRefreshListener, OnRefreshListener {

    interface CheckedListener {
        fun onRefresh(id: Int)
    }

    override fun onRefresh() {
        listener.onRefresh(id)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listener.onRefresh(id)
    }
}
