package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The context a request's block runs in when its config asks for IO (RequestIoConfigurer). */
object IoRequestConfig {
    val instance: CoroutineContext get() = Dispatchers.IO
}
