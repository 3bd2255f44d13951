package app.preload

import android.content.Context
import android.net.Uri
import app.util.CacheUtils
import app.util.FileNameGenerator
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Preloads the shorts feed's coming videos into the video cache (CacheUtils.getDir). The feed's
 * adapter keeps one [PreloadTask] per video address in [tasks] while its row is attached and runs
 * it on [executor]; [cacheServer] then plays a fully cached video from its file. One instance per
 * process.
 */
class PreloadManager private constructor(context: Context) {

    val cacheServer = VideoFileCache(CacheUtils.getDir(context))

    /** The preload tasks by video address; used on the main thread only. */
    val tasks = HashMap<String?, PreloadTask>()

    /** False stops new preloads (the tasks are still kept, so they can be dropped by address). */
    var preloadEnabled = true

    /** One preload at a time, on a background thread. */
    val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "video-preload").apply { isDaemon = true }
    }

    companion object {
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager(context.applicationContext).also { instance = it }
            }

        /** Whether the video at [url] is wholly in the cache. */
        @JvmStatic
        fun isPreloaded(context: Context, url: String?): Boolean =
            url != null && getInstance(context).cacheServer.isCached(url)
    }
}

/**
 * The video cache's files: a video is the file FileNameGenerator names in [dir], written as
 * "NAME.download" first and renamed once complete.
 */
class VideoFileCache(val dir: File) {

    fun fileFor(url: String): File = File(dir, FileNameGenerator().generate(url))

    fun isCached(url: String): Boolean = fileFor(url).isFile

    /** The address to play [url] from: the cached file once it is complete, else [url] itself. */
    fun getProxyUrl(url: String?): String? =
        if (url != null && isCached(url)) Uri.fromFile(fileFor(url)).toString() else url
}
