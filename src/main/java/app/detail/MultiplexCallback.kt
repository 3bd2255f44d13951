package app.detail

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import app.callback.ResultCallback
import app.cancellation.AppDispatchers
import app.feedback.FeedbackActivity2
import app.feedback.MainActivity
import com.a.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.encoders.EncodingException
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import deferred.Deferred
import deferred.Provider
import feedback.UploadUriHandler
import feedback2.FeedbackMsgActivity
import jsonencoding.JsonEncoderContext
import logging.TransportLog
import payload.LogResponse
import persistence.EventStore
import tasks.TaskRunner
import transport.TransportBackend
import app.util.CoroutineUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One class serving several callback roles; multiplexIndex selects the behaviour.
class MultiplexCallback(
    val target: Any,
    val multiplexIndex: Int,
) : NavigationBarView.OnItemSelectedListener, ResultCallback<Any?>,
    InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<Any?>,
    CacheWriter.ProgressListener, com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    EventStore.Function<Any?, Any?>, Deferred.Handler<Any?>, Continuation<Any?, Any?>,
    TaskRunner.Action {

    /**
     * Index 9 sends a request for a TransportBackend and returns its HttpResponse. Index 10 resets
     * dropped-event bookkeeping. Any other index folds cursor rows into a map. Only case 9 returns
     * a non-null value.
     */
    override fun apply(input: Any?): Any? {
        when (multiplexIndex) {
            9 -> {
                val executionException = "CctTransportBackend"
                target as TransportBackend
                input as TransportBackend.HttpRequest
                val url = input.url
                val requestTag = TransportLog.tag(executionException)
                if (Log.isLoggable(requestTag, 4)) {
                    Log.i(requestTag, String.format("Making request to: %s", url))
                }
                val connection = url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 s, while the read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = target.readTimeout
                connection.doOutput      = true
                // Redirects are not followed here. A 301, 302 or 307 is returned with its Location
                // so the caller chooses the next URL.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "User-Agent", String.format("datatransport/%s android/", "3.1.9")
                )
                // This header must match the GZIPOutputStream below, which compresses the JSON
                // body.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = input.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The JSON writer is flushed inside the gzip block so the buffered text
                    // reaches gzip before closing writes the gzip trailer.
                    connection.outputStream.use { os ->
                        GZIPOutputStream(os).use { gzipStream ->
                            val bufficient = BufferedWriter(OutputStreamWriter(gzipStream))
                            val config = target.encoder.config
                            val encoderContext = JsonEncoderContext(
                                bufficient,
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullValues
                            )
                            encoderContext.add(input.body)
                            encoderContext.finish()
                            encoderContext.jsonWriter.flush()
                        }
                    }
                } catch (explain: ConnectException) {
                    TransportLog.error(executionException, "Couldn't open connection, returning with 500", explain)
                    return TransportBackend.HttpResponse(
                        500, null as URL?, 0
                    )
                } catch (inconceivable: UnknownHostException) {
                    TransportLog.error(executionException, "Couldn't open connection, returning with 500", inconceivable)
                    return TransportBackend.HttpResponse(
                        500, null as URL?, 0
                    )
                } catch (e: EncodingException) {
                    TransportLog.error(executionException, "Couldn't encode request, returning with 400", e)
                    return TransportBackend.HttpResponse(
                        400, null as URL?, 0
                    )
                } catch (e: IOException) {
                    TransportLog.error(executionException, "Couldn't encode request, returning with 400", e)
                    return TransportBackend.HttpResponse(
                        400, null as URL?, 0
                    )
                }
                // Reading the status code completes the exchange, so it has to come after the body
                // is fully written.
                val responseCode = connection.responseCode
                val statusTag = TransportLog.tag(executionException)
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.log(executionException, "Content-Type: %s", connection.getHeaderField("Content-Type"))
                TransportLog.log(executionException, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // A redirect status returns the Location target with no parsed body.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val headerField = connection.getHeaderField("Location")
                    return TransportBackend.HttpResponse(
                        responseCode, URL(headerField), 0
                    )
                }
                // Any other non-200 status is passed back unchanged with a zero wait.
                if (responseCode != 200) {
                    return TransportBackend.HttpResponse(
                        responseCode, null as URL?, 0
                    )
                }
                connection.inputStream.use { inputStream ->
                    var gZIPInputStream: InputStream = inputStream
                    // The body is unzipped only when the server labels it gzip. Otherwise the raw
                    // stream is parsed.
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        gZIPInputStream = GZIPInputStream(inputStream)
                    }
                    // The third field is the server's nextRequestWaitMillis from the parsed
                    // LogResponse.
                    gZIPInputStream.use { stream ->
                        val b = TransportBackend.HttpResponse(
                            responseCode,
                            null as URL?,
                            LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                        )
                        return b
                    }
                }
            }
            // All dropped-event rows are cleared, then last_metrics_upload_ms is stamped with the
            // clock's current time, written into the SQL text as a literal.
            10     -> {
                target as EventStore
                input as SQLiteDatabase
                val deleteEvents =
                    input.compileStatement("DELETE FROM log_event_dropped")

                // Reset the dropped event records
                deleteEvents.execute()
                val updateState =
                    input.compileStatement(
                        "UPDATE global_log_event_state " +
                                "SET last_metrics_upload_ms=${target.clock.now()}"
                    )

                updateState.execute()
            }
            else  -> {
                // Column 0 is the backend number used as the key, and columns 1 and 2 build the
                // Metadata. Rows with the same key collect into one set. The cursor is read from
                // its current position to its end and is not closed here.
                target as MutableMap<Long, MutableSet<EventStore.Metadata>>
                input as Cursor

                while (input.moveToNext()) {
                    val backendNumber = input.getLong(0)
                    val set = target.getOrPut(backendNumber) { HashSet() }
                    set.add(
                        EventStore.Metadata(
                            input.getString(1),
                            input.getString(2)
                        )
                    )
                }
            }
        }
        return null
    }


    override fun onCommitContent(
        contentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        target as View
        var out = opts
        // SDK 25 is API level 25. Read permission is requested only there and only when the IME
        // sets the grant flag. If the request fails, the content is refused.
        val android7Plus = Build.VERSION.SDK_INT >= 25
        if (android7Plus && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // Bundle(out) copies the extras, so the caller's opts is not changed when the IME info
            // is added under the extra key.
            val imeOpts = contentInfo.unwrap() as Parcelable?
            out = if (out == null) {
                Bundle()
            } else {
                Bundle(out)
            }
            out.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                imeOpts
            )
        }

        val city = ClipData(
            contentInfo.description,
            ClipData.Item(contentInfo.contentUri)
        )

        // 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        val builder = ContentInfoCompat.Builder(city, 2)

        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(out)

        // performReceiveContent returns the part it did not consume. Null means everything was
        // consumed, so this reports true only then.
        return ViewCompat.performReceiveContent(target, builder.build()) == null
    }


    /**
     * The proxy keeps the native component once the deferred provider resolves. Level 3 is
     * Log.DEBUG.
     */
    override fun onNativeComponentAvailable(handler: Provider<Any?>) {
        val rsp = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val earlyOutResult = handler.get() as NativeComponent
        rsp.component.set(earlyOutResult)
    }

    /**
     * A null URI does nothing. Otherwise loading is shown and the upload runs on the IO
     * dispatcher. Index 1 targets FeedbackActivity2, and every other index targets
     * FeedbackMsgActivity.
     */
    override fun onResult(uri: Any?) {
        when (multiplexIndex) {
            1    -> {
                target as FeedbackActivity2
                uri as Uri?
                if (uri != null) {

                    target.showLoading()
                    CoroutineUtil.launch(target, AppDispatchers.io, FeedbackUriUploader(target, uri, null))
                }
            }
            else -> {
                target as FeedbackMsgActivity
                uri as Uri?
                if (uri != null) {
                    target.showLoading(null, false)
                    CoroutineUtil.launch(target, AppDispatchers.io, UploadUriHandler(target, uri, null))
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        target as MainActivity

        // Tab indexes are trailer 1, vip 2 and any other item 0.
        val newTab = when (item.itemId) {
            R.id.trailer -> 1
            R.id.vip     -> 2
            else         -> 0
        }
        // The chosen fragment is shown and capped at RESUMED, and every other fragment is hidden
        // and capped at STARTED. Each fragment gets its own transaction. currentTab changes only
        // if a fragment exists at newTab.
        if (target.currentTab != newTab) {
            target.fragments.forEachIndexed { index, fragment ->
                when (newTab) {
                    index -> {
                        target.supportFragmentManager.beginTransaction().run {
                            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            show(fragment)
                            commit()
                        }

                        target.currentTab = newTab
                    }

                    else  -> {
                        target.supportFragmentManager.beginTransaction().run {
                            setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                            hide(fragment)
                            commit()
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Index 4 or 5 forwards to CastPlayer, index 6 to the analytics collector, and any other index
     * to the remaining handler.
     */
    override fun invoke(p: Any?) {
        when (multiplexIndex) {
            4    -> CastPlayer.g(target as MediaItem, p as Player.Listener)
            5    -> CastPlayer.a(target as CastPlayer, p as Player.Listener)
            6    -> DefaultAnalyticsCollector.e0(
                target as AnalyticsListener.EventTime,
                p as AnalyticsListener
            )
            else -> com.applovin.exoplayer2.a.a_2.m(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                p as com.applovin.exoplayer2.a.b_2
            )
        }
    }

    override fun onProgress(bytesCached: Long, newBytesCached: Long, totalLength: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader,
            bytesCached, newBytesCached, totalLength)
    }

    /**
     * The task outcome is copied into the completion source, and trySet* ignores it if the source
     * is already complete. A task that failed without an exception leaves the source untouched.
     */
    override fun then(task: Task<Any?>): Any? {
        target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            target.trySetResult(task.result)
        } else if (task.exception != null) {
            target.trySetException(task.exception!!)
        }
        return null
    }
}
