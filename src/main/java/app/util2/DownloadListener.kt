/*
 * Callbacks for a download: byte counts, readiness, a progress value and untyped events.
 */
package app.util2

interface DownloadListener {
    fun onBytesUpdated(downloaded: Long, total: Long)
    fun onPrepared()
    fun onProgress(progress: Int)
    fun onEvent(vararg obj: Any?)
}
