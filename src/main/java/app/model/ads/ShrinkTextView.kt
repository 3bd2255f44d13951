package app.model.ads

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.common.R

/**
 * A text that shows at most [maxLinesOnShrink] lines while shrunk and all of them when expanded;
 * a tap toggles the two states (unless etv_EnableToggle is false) and tells the [ExpandListener].
 * The layout attributes etv_MaxLinesOnShrink, etv_EnableToggle and etv_InitState (0 shrunk,
 * 1 expanded) set it up.
 */
class ShrinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandListener {
        fun onExpand()
        fun onShrink()
    }

    private var maxLinesOnShrink = 2
    private var expandListener: ExpandListener? = null
    var isExpanded = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        maxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, maxLinesOnShrink)
        val toggle = a.getBoolean(R.styleable.ExpandableTextView_etv_EnableToggle, true)
        isExpanded = a.getInt(R.styleable.ExpandableTextView_etv_InitState, 0) == 1
        a.recycle()
        if (toggle) setOnClickListener { if (isExpanded) shrink() else expand() }
        applyState()
    }

    fun setMaxLinesOnShrink(lines: Int) {
        maxLinesOnShrink = lines.coerceAtLeast(1)
        applyState()
    }

    fun setExpandListener(listener: ExpandListener?) {
        expandListener = listener
    }

    fun expand() {
        isExpanded = true
        applyState()
        expandListener?.onExpand()
    }

    fun shrink() {
        isExpanded = false
        applyState()
        expandListener?.onShrink()
    }

    /** Sets the state without telling the listener: 0 shrunk, 1 expanded (as etv_InitState). */
    fun setExpandState(state: Int) {
        isExpanded = state == 1
        applyState()
    }

    private fun applyState() {
        maxLines = if (isExpanded) Int.MAX_VALUE else maxLinesOnShrink
    }
}
