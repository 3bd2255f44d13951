package app.cancellation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app launches its background work on.
 */
object AppDispatchers {

    /** Blocking IO (files, content resolver, network): the shared IO pool. */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
