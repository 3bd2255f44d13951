package com.k.p.frame

import app.net.repository.AppServices
import com.king.net.Pojo.HttpUrlUtils
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import okhttp3.Request
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Looks up the play sources of one movie or episode on the video source host, one lookup at a time.
 * The host is a setting: the outside video hosts' setting (HttpUrlUtils.sourceUrl: system property
 * app.video.source_url, environment variable APP_VIDEO_SOURCE_URL), else the app's server address (AppServices.baseUrl; the server stand-in serves
 * the sources too). The host's playlist for the item (api/v1/media/master.m3u8?id=N, N from the ids of
 * [PlayInfo]) is fetched; when it answers, it is the "auto" source, and the host's progressive
 * file of that stream (api/v1/media/tiny.wav?id=N) the "480" one. The callback hears onSuccess
 * for a source, onError per failed platform, and onDestroy(info) at the end of every lookup.
 */
object VideoPlaySourceFactory {
    private const val PLATFORM = "media"

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "play-source").apply { isDaemon = true } }
    private var running: Future<*>? = null

    /** The video source host's base address (ends with "/"), null when none is set. */
    @JvmStatic
    fun sourceUrl(): String? {
        HttpUrlUtils.sourceUrl()?.let { return it }
        val url = AppServices.baseUrl() ?: return null
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Starts a lookup for [info]; the two trailing arguments (always null) are not used. */
    @JvmStatic
    @Synchronized
    fun getPlaySource(info: PlayInfo, callback: MovieCallback, extra: Any?, extra2: Any?) {
        running = executor.submit { lookUp(info, callback) }
    }

    /** Stops the lookup running, if any. */
    @JvmStatic
    @Synchronized
    fun stop() {
        running?.cancel(true)
        running = null
    }

    /** The callers set LiveData from the callbacks, so every answer is delivered on the main thread. */
    private val main = android.os.Handler(android.os.Looper.getMainLooper())

    private fun lookUp(info: PlayInfo, callback: MovieCallback) {
        try {
            val base = sourceUrl()
            if (base == null) {
                main.post { callback.onError(ResCodeInfo("no source host", -1), PLATFORM) }
                return
            }
            // One stream per movie or episode: movie id, season and episode make its number.
            val streamId = info.id * 10000 + info.season * 100 + info.episode
            val url = "${base}api/v1/media/master.m3u8?id=$streamId"
            AppServices.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    val code = response.code
                    main.post { callback.onError(ResCodeInfo("HTTP $code", code), PLATFORM) }
                    return
                }
            }
            val source = VSource()
            source.platform = PLATFORM
            source.source["auto"] = url
            // The host's second line: a progressive file of the same stream.
            source.source["480"] = "${base}api/v1/media/tiny.wav?id=$streamId"
            main.post {
                callback.onSuccess(source, info)
                callback.onSuccess(source)
            }
        } catch (e: InterruptedException) {
            return
        } catch (e: Throwable) {
            main.post {
                callback.onError(e)
                callback.onError(ResCodeInfo(e.message ?: e.javaClass.simpleName, -1), PLATFORM)
            }
        } finally {
            if (!Thread.currentThread().isInterrupted) main.post { callback.onDestroy(info) }
        }
    }
}
