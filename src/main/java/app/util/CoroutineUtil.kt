package app.util

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutines bound to a screen's lifecycle, and lazy intent extras.
 */
object CoroutineUtil {

    /**
     * Runs block in the owner's lifecycle scope (on the main thread unless context says otherwise);
     * it is cancelled when the owner is destroyed.
     */
    @JvmStatic
    fun launch(
        owner: LifecycleOwner,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = owner.lifecycleScope.launch(context, block = block)

    /**
     * The same, with the start option given by its CoroutineStart ordinal: 0 DEFAULT, 1 LAZY,
     * 2 ATOMIC (runs even when cancelled before it starts), 3 UNDISPATCHED.
     */
    @JvmStatic
    fun launch(
        owner: LifecycleOwner,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
        start: Int,
    ): Job = owner.lifecycleScope.launch(
        context,
        CoroutineStart.entries[start],
        block,
    )

    /**
     * Runs dispatchersIO on the IO dispatcher in the owner's lifecycle scope.
     */
    @JvmStatic
    fun launch(
        owner: LifecycleOwner,
        dispatchersIO: suspend CoroutineScope.() -> Unit,
        context: CoroutineContext = EmptyCoroutineContext,
    ): Job = owner.lifecycleScope.launch(context + Dispatchers.IO, block = dispatchersIO)

    /**
     * The activity's intent extra under key, read on first use; default when it is missing or of
     * another type.
     */
    @JvmStatic
    fun <T> lazyExtra(activity: Activity, key: String, default: T): Lazy<T> = lazy {
        @Suppress("DEPRECATION")
        val value = activity.intent?.extras?.get(key)
        @Suppress("UNCHECKED_CAST")
        if (value != null && (default == null || (default as Any).javaClass.isInstance(value))) value as T else default
    }
}
