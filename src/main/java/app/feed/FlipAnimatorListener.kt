/*
 * When a flip animation ends, this listener recycles the view's first child. It removes that
 * child, refills it with the bean after the current index, and appends it, so the incoming child
 * becomes first.
 */
package app.feed

import android.widget.TextView
import app.ui.RotatingTextView

class FlipAnimatorListener(private val view: RotatingTextView) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animation: android.animation.Animator) {
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        val outChild = view.getChildAt(0) as? TextView
        val inChild = view.getChildAt(1) as? TextView
        val beans = view.beans
        // The listener does nothing unless both children are TextViews and there are beans.
        if (outChild != null && inChild != null && !beans.isNullOrEmpty()) {
            // 动画完成后，移除旧视图
            view.removeViewAt(0)
            // This clears the slide offset from the animation so the new front child sits in
            // place.
            inChild.translationY = 0f
            // 复用移出的视图显示下一条，并放回末尾
            val nextIndex = (view.index + 1) % beans.size
            val nextBean = beans[nextIndex]
            outChild.text = nextBean.title
            outChild.tag = nextBean.link
            view.addView(outChild)
        }
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {
    }
}
