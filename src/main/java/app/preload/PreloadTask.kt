package app.preload

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Copies one video ([url], the feed's row [position]) into the video cache ([cacheServer]). A
 * task is run once ([isStarted]); [isCanceled] stops the copy, and the partial file is dropped.
 * Playlists (.m3u8) are not copied, since their segments are named relative to their address;
 * nor is a video above [MAX_BYTES].
 */
class PreloadTask : Runnable {
    var url: String? = null
    var position = 0
    var cacheServer: VideoFileCache? = null

    @Volatile
    var isStarted = false

    @Volatile
    var isCanceled = false

    override fun run() {
        val address = url ?: return
        val cache = cacheServer ?: return
        if (isCanceled || cache.isCached(address) || address.substringBefore('?').endsWith(".m3u8", true)) return
        val target = cache.fileFor(address)
        val partial = File(target.path + ".download")
        try {
            client.newCall(Request.Builder().url(address).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return
                var copied = 0L
                body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (!isCanceled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            copied += n
                            if (copied > MAX_BYTES) {
                                isCanceled = true
                                break
                            }
                            output.write(buffer, 0, n)
                        }
                    }
                }
            }
            if (isCanceled || !partial.renameTo(target)) partial.delete()
        } catch (e: IOException) {
            partial.delete()
        } catch (e: IllegalArgumentException) {
            // not an http(s) address
            partial.delete()
        }
    }

    companion object {
        const val MAX_BYTES = 64L * 1024 * 1024

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
        }
    }
}
