/*
 * Per-frame slide for the rotating view; the animated value must be a Float.
 */
package app.feed

import android.animation.ValueAnimator
import app.ui.RotatingTextView

// 按动画进度把前两个子视图一起向上平移
class SlideUpdateListener(private val view: RotatingTextView) : ValueAnimator.AnimatorUpdateListener {

    // 动画更新时的回调
    override fun onAnimationUpdate(animation: ValueAnimator) {

        val factor = animation.animatedValue as Float
        // With a value of 0.5 and a height of 200px, both children move to -100; at 1 they are one
        // full height up.
        val translation = -factor * view.height
        view.getChildAt(0)?.translationY = translation
        view.getChildAt(1)?.translationY = translation
    }
}
