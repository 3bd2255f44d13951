package app.ui3

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.model.ads.MainApplication

/**
 * Short messages to the user. They can be shown from any thread: off the main thread the toast is
 * posted to it. duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). A null or blank text
 * shows nothing.
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(duration: Int, text: CharSequence?) {
        if (text.isNullOrBlank()) return
        val toast = Runnable {
            Toast.makeText(MainApplication.instance, text, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else mainHandler.post(toast)
    }

    @JvmStatic
    fun show(text: CharSequence?) = show(Toast.LENGTH_SHORT, text)

    @JvmStatic
    fun show(@StringRes textRes: Int) = show(Toast.LENGTH_SHORT, MainApplication.instance.getString(textRes))

    @JvmStatic
    fun showToast(duration: Int, text: CharSequence?) = show(duration, text)

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(@StringRes textRes: Int) = show(textRes)

    /**
     * For failures: the same toast, kept apart so that error messages can be told from the others.
     */
    @JvmStatic
    fun showError(duration: Int, text: CharSequence?) = show(duration, text)
}
