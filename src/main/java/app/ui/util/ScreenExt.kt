package app.ui.util

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import k5.StatusBarHelper

/**
 * The status bar set-up of a screen: `bar { build() }` lays the screen out behind a transparent
 * status bar (StatusBarHelper's immersive default); the block may colour the bars first.
 */
fun Activity.bar(block: BarScope.() -> Unit) {
    BarScope(StatusBarHelper.of(this)).block()
}

class BarScope(val builder: StatusBarHelper.Builder) {
    fun statusBarColor(colorRes: Int) = apply { builder.statusBarColor(colorRes) }

    fun navigationBarColor(colorRes: Int) = apply { builder.navigationBarColor(colorRes) }

    fun build() {
        builder.init()
    }
}

/** Sets the value now on the main thread, else posts it; an equal value is not set again. */
fun <T> MutableLiveData<T>.updateValue(value: T) {
    if (this.value == value) return
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
