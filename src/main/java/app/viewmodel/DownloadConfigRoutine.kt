package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Downloads and applies the texts archive of version [mode] from [url] (DownloadTask). */
class DownloadConfigRoutine(
    private val mode: Int,
    private val owner: DownloadConfigViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadTask(mode, owner, url).run()
    }
}
