/*
 * Stand-in for SmartRefreshLayout's classics footer (io.github.scwang90:refresh-footer-classics),
 * whose AAR is built against the old support library. The app's paged lists load more through a
 * footer (its resources keep the footer layout srl_classics_footer1); without one, the layout
 * drops every load-more. This one is a line of text: pull up to load, loading, or no more data.
 */
package com.scwang.smart.refresh.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class ClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshFooter {

    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private var noMoreData = false

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        val padding = (16 * resources.displayMetrics.density).toInt()
        title.setPadding(0, padding, 0, padding)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
        title.text = PULL
    }

    /** Shows "no more data" while [noMoreData]; true: the footer handles it. */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            title.text = if (noMoreData) NO_MORE else PULL
        }
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        title.text = when (newState) {
            RefreshState.Loading, RefreshState.LoadReleased -> LOADING
            RefreshState.ReleaseToLoad -> RELEASE
            else -> PULL
        }
    }

    private companion object {
        const val PULL = "Pull up to load more"
        const val RELEASE = "Release to load more"
        const val LOADING = "Loading..."
        const val NO_MORE = "No more data"
    }
}
