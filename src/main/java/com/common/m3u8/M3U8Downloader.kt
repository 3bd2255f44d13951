package com.common.m3u8

import android.os.Handler
import android.os.Looper
import app.download.DownloadItem
import app.download.DownloadProgress
import app.net.repository.AppServices
import com.common.database.AppDatabase
import com.common.m3u8.utils.MUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Downloads m3u8 videos into the app's files: the playlist at the task's url (a master playlist is
 * followed to its first stream), then every segment, into movieDown/<MD5 of the task address>,
 * with a local playlist (local.m3u8) naming the saved segments. One task runs at a time; the
 * others wait. Progress, success and errors go to the listener set with setOnM3U8DownloadListener;
 * a failed task's stored row (app.storage.SourceDao) is marked failed (status 4).
 */
class M3U8Downloader private constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val queue = Mutex()
    private val jobs = HashMap<String, Job>()
    private val main = Handler(Looper.getMainLooper())
    private var listener: OnM3U8DownloadListener? = null

    fun setOnM3U8DownloadListener(listener: OnM3U8DownloadListener?) {
        this.listener = listener
    }

    /** The address a task's files are kept under. */
    private fun keyOf(task: DownloadItem): String = task.taskUrl?.takeIf { it.isNotEmpty() } ?: task.url

    /** The local playlist of a downloaded address. */
    fun getM3U8Path(url: String?): String = MUtils.getSaveFileDirName(url) + File.separator + LOCAL_PLAYLIST

    fun isRunning(task: DownloadItem): Boolean = synchronized(jobs) { jobs[keyOf(task)]?.isActive == true }

    /** Queues the task; a task already queued or running is left as it is. */
    fun download(task: DownloadItem) {
        val key = keyOf(task)
        synchronized(jobs) {
            if (jobs[key]?.isActive == true) return
            if (task.taskUrl.isNullOrEmpty()) task.taskUrl = task.url
            if (task.folder.isNullOrEmpty()) task.folder = MUtils.fileKey(key)
            task.status = -1
            listener?.onDownloadPending(task)
            jobs[key] = scope.launch {
                var started = false
                try {
                    queue.withLock { started = true; run(task) }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    if (!started) end(task, 5) { listener?.onDownloadPause(task) }
                    throw e
                }
            }
        }
    }

    private suspend fun run(task: DownloadItem) {
        val dir = File(MUtils.getSaveFileDirName(keyOf(task)))
        try {
            task.status = 1
            listener?.onDownloadPrepare(task)
            dir.mkdirs()
            task.path = dir.name
            task.sizeInfo = DownloadProgress(dir.path)
            var playlistUrl = task.url
            var lines = fetchText(playlistUrl).lines()
            // A master playlist names its streams: the first one is downloaded.
            val stream = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
            if (stream >= 0) {
                val variant = lines.drop(stream + 1).first { it.isNotBlank() && !it.startsWith("#") }.trim()
                playlistUrl = resolve(playlistUrl, variant)
                lines = fetchText(playlistUrl).lines()
            }
            if (lines.firstOrNull()?.trim() != "#EXTM3U") throw IOException("Not an m3u8 playlist: $playlistUrl")
            val segments = lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            val local = StringBuilder()
            var index = 0
            for (line in lines) {
                val text = line.trim()
                if (text.isEmpty()) continue
                if (text.startsWith("#")) local.append(text).append('\n')
                else local.append(segmentName(index++)).append('\n')
            }
            task.status = 2
            val started = System.currentTimeMillis()
            var bytes = 0L
            var fetched = 0L
            segments.forEachIndexed { i, segment ->
                kotlin.coroutines.coroutineContext.ensureActive()
                val file = File(dir, segmentName(i))
                if (!file.exists() || file.length() == 0L) {
                    val part = File(dir, segmentName(i) + ".part")
                    fetchToFile(resolve(playlistUrl, segment), part)
                    if (!part.renameTo(file)) throw IOException("Cannot save ${file.path}")
                    fetched += file.length()
                }
                bytes += file.length()
                val seconds = (System.currentTimeMillis() - started).coerceAtLeast(1L) / 1000.0
                task.speed = (fetched / seconds.coerceAtLeast(0.001)).toLong()
                task.progress = (i + 1).toFloat() / segments.size
                task.sizeInfo?.totalSize = bytes
                listener?.onDownloadItem(task, file.length(), i + 1, segments.size)
                listener?.onDownloadProgress(task)
            }
            File(dir, LOCAL_PLAYLIST).writeText(local.toString())
            task.progress = 1f
            end(task, 3) { listener?.onDownloadSuccess(task) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            end(task, 5) { listener?.onDownloadPause(task) }
            throw e
        } catch (e: Throwable) {
            end(task, 4) {
                // The stored row says failed too: the running list is read again from the table on
                // every change of it, which would otherwise show the task as waiting.
                runCatching {
                    AppDatabase.downloadDao().updateProgress(task.id, task.status, task.progress, task.season, task.episode)
                }
                listener?.onDownloadError(task, e)
            }
        } finally {
            val self = kotlin.coroutines.coroutineContext[Job]
            synchronized(jobs) { if (jobs[keyOf(task)] === self) jobs.remove(keyOf(task)) }
        }
    }

    /**
     * Ends the task on the main thread, after the notices that the listener has queued there: a
     * queued progress notice marks the task as downloading (2), and would otherwise overwrite its
     * end state before that is stored.
     */
    private fun end(task: DownloadItem, status: Int, notify: () -> Unit) {
        main.post {
            task.status = status
            task.speed = 0L
            notify()
        }
    }

    /** Stops the task if it runs, keeping what is downloaded. */
    fun pause(task: DownloadItem) {
        synchronized(jobs) { jobs.remove(keyOf(task)) }?.cancel()
    }

    /** Stops the tasks and deletes their files. */
    fun cancelAndDelete(tasks: List<DownloadItem>, listener: OnDeleteTaskListener?) {
        listener?.onStart()
        scope.launch {
            try {
                var deleted = true
                for (task in tasks) {
                    synchronized(jobs) { jobs.remove(keyOf(task)) }?.cancel()
                    val dir = File(MUtils.getSaveFileDirName(keyOf(task)))
                    if (dir.exists() && !dir.deleteRecursively()) deleted = false
                }
                if (deleted) listener?.onSuccess() else listener?.onFail()
            } catch (e: Throwable) {
                listener?.onError(e)
            }
        }
    }

    private fun resolve(base: String, ref: String): String =
        base.toHttpUrl().resolve(ref)?.toString() ?: throw IOException("Bad address $ref in $base")

    private fun fetchText(url: String): String =
        AppServices.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw httpError(response.code, url)
            response.body?.string() ?: throw IOException("Empty answer for $url")
        }

    private fun fetchToFile(url: String, file: File) {
        AppServices.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw httpError(response.code, url)
            val body = response.body ?: throw IOException("Empty answer for $url")
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    /**
     * The listener reads a dead address from 404, 400, 403 or 500 anywhere in the text, so the text
     * names the code and the address's path only (a port or query such as id=4001 would match too).
     */
    private fun httpError(code: Int, url: String) = IOException("HTTP $code for ${url.toHttpUrl().encodedPath}")

    private fun segmentName(index: Int) = "%05d.ts".format(index)

    companion object {
        const val LOCAL_PLAYLIST = "local.m3u8"

        private val shared by lazy { M3U8Downloader() }

        @JvmStatic
        fun getInstance(): M3U8Downloader = shared
    }
}
