/*
 * Slides a floating action button out through the bottom of its CoordinatorLayout parent when the
 * content scrolls down, and back to its rest position when the user scrolls up while the list is
 * past its first row. The nested-scroll callbacks decide the direction and call hideButton or the
 * static showButton. The two flags isHiding and isShowing mark which slide is running, so a scroll
 * in the other direction cancels that animation before starting its own.
 */
package app.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionCallback
import app.callbacks.DispatchRunnable
import com.b.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * 带动画效果的FAB
 */
class ScrollFabBehavior(context: Context, attrs: AttributeSet?)                 // 构造方法
    : FloatingActionButton.Behavior(context, attrs) {
    /**
     * Set true only when a slide-in animation actually starts; hideButton clears it when a hide
     * interrupts that slide.
     */
    var isShowing = false
    var isHiding = false
    /**
     * Only the view with id rvMovie counts as a dependency; any other sibling is ignored.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View)  // 设置依赖的控件列表
            = dependency.id == R.id.rvMovie
    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton,       // 屏幕滚动时执行
                                   target: View, dxConsumed: Int, dy: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Any downward scroll hides at once, but upward scrolls of 1 to 3 pixels are ignored. A
        // larger upward scroll shows the button only when the first visible grid position is above
        // 0; a target that is not a RecyclerView with a GridLayoutManager falls back to 0, so e.g.
        // dy = -5 at position 0 leaves the button hidden.
        when {
            dy > 0 -> hideButton(child, true)                                   //下滑隐藏`floatingActionButton`
            dy < -3 -> if (((target as? RecyclerView)?.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0 > 0)  //上滑显示
                showButton(this, child)
        }
    }

    /**
     * Moves the button's top to the parent's bottom edge: parent height 1920 and child top 1700
     * give a translation of 220. It returns early when a hide is already running or the button
     * already sits there, and with animate false it jumps without animating.
     */
    fun hideButton(child: FloatingActionButton, animate: Boolean) {
        if (isHiding) return
        if (isShowing) {
            isShowing = false
            child.animate().cancel()
        }
        val value = (child.parent as View).height - child.top.toFloat()
        if (child.translationY == value) return
        if (animate) {
            isHiding = true
            child.animate()
                .translationY(value)
                .setDuration(200L)
                .withEndAction(ActionCallback(this, 1))
                .start()
        } else child.translationY = value
    }

    /**
     * Only a purely vertical nested scroll is accepted, so onNestedScroll never runs for
     * horizontal or combined-axis scrolls.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton,
                                     directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int)
    = nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL

    companion object {
        @JvmStatic
        fun showButton(gr: ScrollFabBehavior, child: FloatingActionButton) {
            if (!gr.isShowing) {
                if (gr.isHiding) {
                    gr.isHiding = false
                    child.animate().cancel()
                }
                if (child.translationY != 0.0f) {
                    gr.isShowing = true
                    child.animate()
                            .translationY(0.0f)
                            .setDuration(200L)
                            .withEndAction(DispatchRunnable(gr, 0))
                            .start()
                }
            }
        }
    }
}
