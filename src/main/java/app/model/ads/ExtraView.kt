package app.model.ads

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The vertical scroll view of the detail and "mine" pages (layout id scrollView). It tells its
 * [refreshListener] how far its content is scrolled, so a page can show its toolbar title once
 * the cover has scrolled away.
 */
class ExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** Told the scroll offset (px from the top) each time it changes. */
    fun interface OnRefreshListener {
        fun onOffsetChanged(offset: Int)
    }

    var refreshListener: OnRefreshListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshListener?.onOffsetChanged(t)
    }
}
