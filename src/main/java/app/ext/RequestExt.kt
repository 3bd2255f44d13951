package app.ext

import androidx.lifecycle.ViewModel
import app.coroutine.CoroutineLauncher
import app.request.RequestBuilder
import kotlinx.coroutines.Job

/**
 * Runs [block] as a request of this view model (off the main thread, cancelled with the model),
 * with the callbacks [callbacks] sets on the request's builder.
 */
fun ViewModel.requestReflectCallbacks(block: suspend () -> Any?, callbacks: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.launchRequest(this, block, callbacks)
