/*
 * Shows a vertical stack of underlined, clickable text items built from a JSON list and rotates
 * through them on a timer. setData parses the JSON, keeps entries whose status is 1 and sorts them
 * by their sort field. refreshItems then lays out the current and next items and starts the timer
 * job. The job is scoped to the hosting activity's lifecycle when there is one, is restarted on
 * attach and is cancelled on detach.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.bean.TabBean
import app.feed.ClickAction
import app.feed.FlipAnimatorListener
import app.feed.SlideUpdateListener
import app.feed.startTimerCoroutine
import app.feed.timerTickCoroutine
import app.util.JsonUtil
import app.util.ViewUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Orders tabs by ascending sort value, so sort 1 comes before sort 3.
 */
private object OrderComparator : Comparator<TabBean> {
    override fun compare(o1: TabBean, o2: TabBean): Int {
        return o1.sort - o2.sort
    }
}

class RotatingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle, 0) {

    /**
     * Entries already filtered and sorted by setData; null or empty shows nothing.
     */
    var beans: List<TabBean>? = null
    /**
     * Position of the currently shown entry. It is taken modulo the list size, so it may grow past
     * the end.
     */
    var index = 0
    /**
     * The running rotation timer, kept so that each refresh or detach can cancel it.
     */
    var job: Job? = null

    companion object {

        @JvmStatic
        fun startAnimation(view: RotatingTextView) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(SlideUpdateListener(view))
                val listener = FlipAnimatorListener(view)
                addListener(listener)
                start()
            }
        }
    }

    init {
        orientation = VERTICAL
    }

    fun createTextView(bean: TabBean): TextView {
        return TextView(context).apply {
            maxLines = 2
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.parseColor("#FCD25F"))
            textSize = 12f
            maxLines = 2
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = bean.title
            // The tag carries the entry's link alongside the view; clicks go through
            // clickWithInterval with an interval of 500.
            this.tag = bean.link
            ellipsize = TextUtils.TruncateAt.END
            ViewUtils.clickWithInterval(this, 500, ClickAction())
        }
    }

    /**
     * Clears the children and any timer before rebuilding, so repeated calls never stack views or
     * jobs.
     */
    fun refreshItems() {
        val items = this.beans
        removeAllViews()
        job?.cancel()
        job = null
        if (!items.isNullOrEmpty()) {
            // A single entry is shown alone, and no timer starts because there is nothing to
            // rotate to.
            if (items.size == 1) {
                val t1 = items[0]
                addView(
                    createTextView(t1),
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                return
            }
            // With 3 entries and index 4, this shows entry 1 and then entry 2; with index 2 it
            // shows entry 2 followed by entry 0.
            val t1 = items[index % items.size]
            addView(
                createTextView(t1),
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            val t2 = items[(index + 1) % items.size]
            addView(
                createTextView(t2),
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            job?.cancel()
            job = null
            // Tie the rotation to the hosting activity's lifecycle when there is one
            val scope = (context as? ComponentActivity)?.lifecycleScope
            job = if (scope != null) {
                scope.launch { timerTickCoroutine(this, this@RotatingTextView) }
            } else {
                GlobalScope.launch { startTimerCoroutine(this, this@RotatingTextView) }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilding on attach restarts the rotation that onDetachedFromWindow stopped.
        refreshItems()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        job = null
    }

    /**
     * A null or blank string leaves beans unchanged, while JSON that parses to null clears them.
     * When detached, the view is refreshed on the next attach instead.
     */
    fun setData(data: String?) {
        try {
            data?.let {
                if (it.isBlank()) return@let
                val items: List<TabBean>? = JsonUtil.adapter(TabBean::class.java).fromJson(it)
                beans = items?.let {
                    it.filter { it.status == 1 }.sortedWith(OrderComparator)
                }
            }
            if (ViewCompat.isAttachedToWindow(this)) {
                refreshItems()
            }
        } catch (ignored: Throwable) {
        }
    }

}
