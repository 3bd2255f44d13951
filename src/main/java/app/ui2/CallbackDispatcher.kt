/*
 * One object implements many single-method callback interfaces, so one class can be passed
 * wherever any of them is expected. The methods with several bodies (apply, c, e, invoke and both
 * bundle-restoring methods) switch on kind, which is fixed at construction, and any unlisted kind
 * falls through to the last branch. The other overrides ignore kind. Every branch casts its
 * argument to the type it expects, so pairing a kind with the wrong input fails with
 * ClassCastException. The class keeps no mutable state beyond kind.
 */
package app.ui2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.ThumbRating
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.DefaultExtractorsFactory
import com.applovin.exoplayer2.an_2
import com.applovin.exoplayer2.h.ad_2
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.s_2
import com.facebook.internal.x_2
import com.facebook.internal.y0_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.FirebaseCommonRegistrar
import f6.e0_2
import f6.n_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.Collections
import org.json.JSONArray
import xb.u_2
import ya.f0_2
import ya.o_2

/** Shared callback object; [kind] selects which callback body runs. */
class CallbackDispatcher(
    @JvmField val kind: Int,
) : ae.b_2,
    Bundleable.Creator<Bundleable>,
    ListenerSet.Event<Any>,
    Consumer<Any>,
    ProgressiveMediaExtractor.Factory,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.d.h_2.a_2,
    com.applovin.exoplayer2.g.e.g_2.a_2,
    p_2.a_2<Any>,
    s_2.a_2,
    s7.m_2.a_2<Any?, Any?>,
    zb.f_2.a_2<Context>,
    za.a_2.a_3<Any>,
    i7.g_2<Any?, Any?> {
    /**
     * Ignores kind: the argument must be a DrmSessionEventListener.EventDispatcher, which is told
     * that DRM keys were restored.
     */
    override fun accept(obj: Any) {
        (obj as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    }

    /**
     * Kind 22 queries a database, 23 throws a wrapped error, 27 turns a value into UTF-8 bytes,
     * and every other kind encodes an event into a byte array.
     */
    override fun apply(obj: Any?): Any? =
        when (kind) {
            22 -> {
                val database = obj as SQLiteDatabase
                // The join returns each transport context that has at least one row in events, and
                // DISTINCT stops a context with several events from appearing once per event. The
                // cursor and a d_2 built with 17 go to s7.m_2.r, whose return value is the result.
                s7.m_2.r(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf(),
                    ),
                    androidx.media3.common.d_2(17),
                )
            }
            // Never returns a value: the argument must be a Throwable, and it becomes the cause of
            // the thrown SynchronizationException.
            23 -> throw SynchronizationException("Timed out while trying to acquire the lock.", obj as Throwable)
            27 -> za.a_2.a.a(obj as f0_2).toByteArray(Charset.forName("UTF-8"))
            else -> {
                val event = obj as yb.b_2
                val encoder = u_2.a
                val stream = ByteArrayOutputStream()
                // An IOException from the encoder is swallowed, so the caller gets whatever bytes
                // were written before it, possibly none, rather than an exception.
                try {
                    encoder.a(event, stream)
                } catch (_: IOException) {
                }
                stream.toByteArray()
            }
        }

    /**
     * Kind 25 hands the whole parse to za.a_2.b. Every other kind reads one JSON object, with the
     * reader positioned at its opening brace.
     */
    override fun c(reader: JsonReader): Any =
        when (kind) {
            25 -> za.a_2.b(reader)
            else -> {
                reader.beginObject()
                var baseAddress: Long? = null
                var size: Long? = null
                var name: String? = null
                var uuid: String? = null
                // Keys may arrive in any order, unknown keys are skipped, and a repeated key keeps
                // its last value.
                while (reader.hasNext()) {
                    // The uuid value is Base64 text, decoded to bytes and read with the charset
                    // f0_2.a.
                    when (reader.nextName()) {
                        "name" -> name = reader.nextString() ?: throw NullPointerException("Null name")
                        "size" -> size = reader.nextLong()
                        "uuid" -> uuid = String(Base64.decode(reader.nextString(), 2), f0_2.a)
                        "baseAddress" -> baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Collects the names of absent required fields. For example, with only name
                // present the message becomes "Missing required properties: baseAddress size".
                // uuid is never required and may stay null.
                var missing = if (baseAddress == null) " baseAddress" else ""
                if (size == null) missing = missing + " size"
                if (name == null) missing = missing + " name"
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                // The non-null assertions cannot fail here, because the check above throws
                // whenever either value is null.
                o_2(baseAddress!!, size!!, name, uuid)
            }
        }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor = MediaParserExtractorAdapter(playerId)

    /**
     * Ignores kind. Returns an empty string when the package manager reports no installer for this
     * app; otherwise the installer name is passed through FirebaseCommonRegistrar.a.
     */
    override fun d(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * In every branch a false argument does nothing; only true triggers the work.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            19 -> if (enabled) {
                // Only ever sets the flag to true; a later false call does not clear it.
                n_2.o = true
            }
            20 -> if (enabled) {
                // The work runs only when y6.a_2.b reports false for l6.h_2. Any throwable from
                // setting b or calling a goes to y6.a_2.a instead of propagating.
                if (!y6.a_2.b(l6.h_2::class.java)) {
                    try {
                        l6.h_2.b.set(true)
                        l6.h_2.a()
                    } catch (e: Throwable) {
                        y6.a_2.a(l6.h_2::class.java, e)
                    }
                }
            }
            else -> if (enabled) {
                // Report handling runs only when e0_2.c() is true and y0_2.x() is false.
                if (e0_2.c() && !y0_2.x()) {
                    val reportDir = v6.e_2.b()
                    // A null report directory yields an empty array, so no reports are built or
                    // sorted, but the final f call still runs with an empty array.
                    val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(x_2(3))
                    val reports = ArrayList<z6.a_2>()
                    for (file in files) {
                        // Each file becomes a report keyed by its file name. Its timestamp and
                        // message come from the JSON that v6.e_2.e returns for that name, and they
                        // stay unset when that returns null.
                        val report = z6.a_2()
                        val fileName = file.name
                        report.a = fileName
                        val json = v6.e_2.e(fileName)
                        if (json != null) {
                            report.c = json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        // Only reports with both a message and a timestamp are sent
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    }
                    val comparator = com.applovin.exoplayer2.g.f.e_2(2)
                    // Sorting is skipped for zero or one reports, since the order cannot change.
                    if (reports.size > 1) {
                        Collections.sort(reports, comparator)
                    }
                    val array = JSONArray()
                    var j = 0
                    // At most the first 1000 reports in sorted order go into the array. With 1500
                    // reports the last 500 are left out of it, though z6.b_2 still receives the
                    // full list.
                    while (j < reports.size && j < 1000) {
                        array.put(reports[j])
                        j++
                    }
                    v6.e_2.f("error_reports", array, z6.b_2(reports, 0))
                }
            }
        }
    }

    /**
     * Ignores kind and forwards the five arguments unchanged to d_2.b.
     */
    override fun evaluate(i: Int, j: Int, k: Int, l: Int, m: Int): Boolean =
        com.applovin.exoplayer2.e.f.d_2.b(i, j, k, l, m)

    /**
     * Kinds 1 to 7 each pick a restorer; any other kind, including 0 or 8, restores an
     * ExoPlaybackException.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable =
        when (kind) {
            1 -> Format.a(bundle)
            2 -> MediaItem.DrmConfiguration.a(bundle)
            3 -> MediaItem.SubtitleConfiguration.a(bundle)
            4 -> Player.Commands.a(bundle)
            5 -> ThumbRating.b(bundle)
            6 -> TrackSelectionOverride.a(bundle)
            7 -> Cue.a(bundle)
            else -> ExoPlaybackException.a(bundle)
        }

    /**
     * Ignores kind and returns whatever DefaultExtractorsFactory.b supplies, which may be null.
     */
    override fun getConstructor(): Constructor<*>? = DefaultExtractorsFactory.b()

    /**
     * Kind 9 expects a Player.Listener and reports the first rendered frame. Every other kind
     * expects an an_2.b_2 and calls its cD.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            9 -> (listener as Player.Listener).onRenderedFirstFrame()
            else -> (listener as an_2.b_2).cD()
        }
    }

    /**
     * Ignores kind and calls h_2.a_2.a with no arguments.
     */
    override fun release() {
        com.applovin.exoplayer2.d.h_2.a_2.a()
    }

    /**
     * Kinds 13 and 16 each pick a restorer; every other kind goes to m.o_2.a.
     */
    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 =
        when (kind) {
            13 -> an_2.a_2.a(bundle)
            16 -> ad_2.a(bundle)
            else -> com.applovin.exoplayer2.m.o_2.a(bundle)
        }
}
