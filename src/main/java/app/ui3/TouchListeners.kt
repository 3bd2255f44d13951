package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The touch listener the bindings set on a form's root and lists: a touch there closes the soft
 * keyboard. It does not consume the touch, so clicks and scrolling go on as usual.
 */
object TouchListeners : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            v.windowToken?.let { token ->
                val manager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (manager != null && manager.isActive) {
                    manager.hideSoftInputFromWindow(token, 0)
                }
            }
        }
        return false
    }

    /**
     * Hides the soft keyboard opened for the window that token belongs to.
     */
    @JvmStatic
    fun hideKeyboard(token: IBinder) {
        val manager = app.model.ads.MainApplication.instance
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(token, 0)
    }
}
