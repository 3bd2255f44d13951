/*
 * Wraps CoroutineLauncher in top-level functions. The owner forms hand a view model, a lifecycle
 * owner or any object to start, with null as the third argument. The scope forms hand a scope, an
 * exception handler and an error code to launchRequestOnIO. Each returns the started Job.
 */
package request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.coroutine.CoroutineLauncher
import app.request.RequestBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * The request launchers under the names the view models and screens import; all of them are
 * CoroutineLauncher's (block on IO, callbacks on the main thread).
 */

fun ViewModel.launchRequestOnIO(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit = {}): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)

fun LifecycleOwner.launchRequestOnIO(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit = {}): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)

fun launchRequestOnIO(owner: Any, block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.start(owner, block, null, requestBuilder)

fun CoroutineScope.launchRequestOnIO(
    block: suspend () -> Any?,
    handler: CoroutineExceptionHandler?,
    errorCode: Int?,
    requestBuilder: RequestBuilder.() -> Unit,
): Job = CoroutineLauncher.launchRequestOnIO(this, block, handler, errorCode, requestBuilder)

/**
 * The JVM name is needed because this function compiles to the same signature as the
 * CoroutineScope extension above, whose receiver becomes its first parameter.
 */
@JvmName("launchRequestOnIOIn")
fun launchRequestOnIO(
    scope: CoroutineScope,
    block: suspend () -> Any?,
    handler: CoroutineExceptionHandler?,
    errorCode: Int?,
    requestBuilder: RequestBuilder.() -> Unit,
): Job = CoroutineLauncher.launchRequestOnIO(scope, block, handler, errorCode, requestBuilder)
