package app.request

import androidx.lifecycle.LifecycleOwner
import app.base.BaseViewModel
import app.coroutine.CoroutineLauncher
import app.dialog.BaseDialog
import kotlinx.coroutines.Job

/*
 * Request launchers on view models, dialogs and screens; all of them are CoroutineLauncher's
 * (block on IO, callbacks on the main thread). The first parameter is named block, so that
 * BaseViewModel's own launch(context, routine) is not taken for these.
 */

fun BaseViewModel.launch(block: suspend () -> Any?, requestBuilder: (RequestBuilder.() -> Unit)? = null): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)

fun BaseViewModel.launchRequest(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)

/** Shows the screen's loading dialog (ConfigEvent.Loading) while the request runs. */
fun BaseViewModel.launchRequestWithLoadingOnIO(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.start(this, block, ::showLoading, requestBuilder, onDone = ::hideLoading)

/** Shows the dialog's loading view, with [loadingText], while the request runs. */
fun BaseDialog<*>.launchRequestWithLoadingOnIO(
    block: suspend () -> Any?,
    loadingText: String?,
    requestBuilder: RequestBuilder.() -> Unit,
): Job = CoroutineLauncher.start(this, block, { showLoading(loadingText) }, requestBuilder, onDone = ::hideLoading)

fun LifecycleOwner.launchUiRequest(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)

/** Named for a retry it does not make: one attempt, as launch. */
fun BaseViewModel.launchWithRetry(block: suspend () -> Any?, requestBuilder: RequestBuilder.() -> Unit): Job =
    CoroutineLauncher.start(this, block, null, requestBuilder)
