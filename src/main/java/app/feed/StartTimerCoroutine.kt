/*
 * Every 5 seconds while the scope stays active, this advances the view's index and starts its flip
 * animation.
 */
package app.feed

import app.ui.RotatingTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun startTimerCoroutine(scope: CoroutineScope, view: RotatingTextView) {
    // 轮询播放
    while (scope.isActive) {
        delay(5000)
        view.index++
        RotatingTextView.startAnimation(view)
    }
}
