/*
 * Coroutine body that reports a failed download by toasting the throwable's message and setting
 * Error state.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class DownloadErrorContinuation(val viewmodel: DownloadConfigViewModel, val error: Throwable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewmodel.postState(error.message, true)
    }
}
