package app.feed

import app.ui.RotatingTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * This is the same loop as startTimerCoroutine: after each 5000 ms delay it increments the index
 * and starts a flip, until the scope is no longer active.
 */
suspend fun timerTickCoroutine(scope: CoroutineScope, view: RotatingTextView) {
            // 轮询播放
            while (scope.isActive) {
                delay(5000)
                view.index++
                RotatingTextView.startAnimation(view)
            }
      }
