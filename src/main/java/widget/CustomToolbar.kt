package widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import app.tasks.Analytics
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The subtitle dialog's line list: the lines of the playing media's subtitles ([items]), scrolled so
 * that the line at [currentIndex] (the line being spoken) sits in the middle and is highlighted.
 * The user can drag or fling it; when it comes to rest, the line in the middle ([position]) is
 * reported to [selectionListener], and [snapRunnable] brings the list back to the spoken line a
 * few seconds later.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Told the index of the line the user scrolled to. */
    interface OnOffsetListener {
        fun onOffsetChanged(offset: Int)
    }

    /** The lines, in time order. */
    val items = ArrayList<Analytics>()

    /** The line being spoken, highlighted. */
    var currentIndex = 0

    /** The line in the middle once the user's scroll came to rest. */
    var position = 0

    /** How far the list is scrolled, in px: line i is in the middle at i * lineHeight. */
    var offset = 0f

    /** Moves [offset] to a line after the spoken line changed. */
    var animator: ValueAnimator? = null

    val scroller = OverScroller(context)

    /** True while a fling runs. */
    var isFling = false

    /** True from the user letting go until the list went back to the spoken line. */
    var isSnap = false

    /** True while the user's finger is on the list. */
    var isBlocked = false

    var selectionListener: OnOffsetListener? = null

    private var touchListener: OnTouchListener? = null
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    /** Brings the list back to the spoken line. */
    val snapRunnable = Runnable {
        isSnap = false
        notifyIndexChanged(currentIndex, offset)
    }

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 15 * density
        textAlign = Paint.Align.CENTER
    }
    private val lineHeight: Float get() = paint.textSize * 2.2f

    /** True while the user holds the list away from the spoken line: a new line is only redrawn. */
    val attached: Boolean get() = isBlocked || isFling || isSnap

    /** True once there are lines to follow. */
    fun isReady(): Boolean = items.isNotEmpty()

    /** Sets the listener told of every touch before the list handles it. */
    fun setTouchLister(listener: OnTouchListener?) {
        touchListener = listener
    }

    /** Scrolls (animated) from [from] to the line [index]. */
    fun notifyIndexChanged(index: Int, from: Float) {
        animator?.cancel()
        val target = index * lineHeight
        animator = ValueAnimator.ofFloat(from, target).apply {
            duration = 300
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Puts the spoken line in the middle at once (after the lines changed). */
    fun refresh() {
        currentIndex = currentIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        offset = currentIndex * lineHeight
        position = currentIndex
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val middle = height / 2f
        for (i in items.indices) {
            val y = middle + i * lineHeight - offset
            if (y < -lineHeight || y > height + lineHeight) continue
            paint.color = if (i == currentIndex) Color.WHITE else Color.GRAY
            canvas.drawText(items[i].text, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onTouch(this, event)
        if (items.isEmpty()) return false
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(snapRunnable)
                animator?.cancel()
                scroller.forceFinished(true)
                isFling = false
                isBlocked = true
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset + lastY - event.y).coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBlocked = false
                isSnap = true
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (abs(velocity) > 300 * density) {
                    isFling = true
                    scroller.fling(0, offset.roundToInt(), 0, -velocity.toInt(), 0, 0, 0, maxOffset().roundToInt())
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        if (!isFling) return
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            postInvalidateOnAnimation()
        } else {
            isFling = false
            settle()
        }
    }

    /** The user's scroll came to rest: report the middle line, go back to the spoken line later. */
    private fun settle() {
        position = (offset / lineHeight).roundToInt().coerceIn(0, (items.size - 1).coerceAtLeast(0))
        notifyIndexChanged(position, offset)
        selectionListener?.onOffsetChanged(position)
        removeCallbacks(snapRunnable)
        postDelayed(snapRunnable, 3000)
    }

    private fun maxOffset(): Float = ((items.size - 1).coerceAtLeast(0)) * lineHeight

    override fun onDetachedFromWindow() {
        removeCallbacks(snapRunnable)
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
