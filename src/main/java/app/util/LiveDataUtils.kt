package app.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Writes to live data from any thread.
 */
object LiveDataUtils {

    /**
     * On the main thread the value is set at once; from another thread it is posted, and arrives
     * on the main thread afterwards. A null live data is ignored.
     */
    @JvmStatic
    fun <T> setValue(liveData: MutableLiveData<T>?, value: T) {
        if (liveData == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    /**
     * Always posts, so the value arrives on the main thread after the current work there.
     */
    @JvmStatic
    fun <T> postValue(liveData: MutableLiveData<T>?, value: T) {
        liveData?.postValue(value)
    }
}

/**
 * Sets the value on the main thread, posts it from any other.
 */
fun <T> MutableLiveData<T>.setOrPost(value: T) = LiveDataUtils.setValue(this, value)

/** [setOrPost] under the name the dialogs and the search screen use. */
fun <T> MutableLiveData<T>.setValueSafe(value: T) = LiveDataUtils.setValue(this, value)
