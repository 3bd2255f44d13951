/*
 * One-shot layout listener that removes itself on the next layout pass, then scrolls the tab bar
 * back to its start.
 */
package app.feed

import android.view.ViewTreeObserver
import app.ui.binding.MainActivityBinding

internal class ScrollResetListener(private val binding: MainActivityBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.tabLayout.scrollTo(0, 0)
    }
}
