/*
 * Holds shared byte and storage helpers: a reusable empty byte array, a Base64 encoder that walks
 * the input six bits at a time, and a factory for DataStore property delegates. The encoder and
 * the DataStore factory share no state, and each call builds its own buffer or scope.
 */
package app.codec

import app.cancellation.AppDispatchers
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CodecUtils {
    /**
     * One shared zero-length array, so callers that need an empty result do not have to allocate
     * one.
     */
    val EMPTY_BYTES = byteArrayOf()

    /** The 64 characters of Base64, indexed by sextet. */
    private val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()
    /**
     * Returns null for null input. Otherwise it walks the bit offsets 0, 6, 12 and so on, maps
     * each sextet through BASE64_ALPHABET, then pads with '='. Example: the single byte 77 gives
     * 77 shr 2 = 19 ('T') and (77 shl 4) and 48 = 16 ('Q'). Offset 12 then lies past the data, so
     * the result is "TQ==".
     */
    fun encodeBase64(data: ByteArray?): String? {
        if (data == null) return null
        val inputLen8 = data.size * 8
        var i = (inputLen8 + 5) / 6
        // The length is rounded up to a multiple of four, so one input byte gives 2 sextets and 4
        // characters.
        val outputLen = (i + 3) / 4 * 4
        val output = StringBuilder(outputLen)
        var index = 0
        while (true) {
            i = data.size
            val sextetIndex: Int = index / 8
            // The loop ends when the bit offset points past the last byte, so an empty array
            // yields no characters and no padding.
            if (i <= (index / 8)) {
                i = -1
            } else {
                val byte1 = data[sextetIndex].toInt() and 255
                // For the last byte the following byte counts as 0, so the trailing sextet's low
                // bits are zero.
                val byte2 = if ((data.size - 1) == (index / 8)) 0 else data[(index / 8) + 1].toInt()
                // Offsets are multiples of six, so index % 24 is 0, 6, 12 or 18 and picks one of
                // the four sextets of a three-byte group. Offset 6 still reads byte 0 (6 / 8 = 0),
                // combined with the top bits of byte 1.
                val sextet = (index % 24) / 6
                i = when (sextet) {
                    0 -> byte1 shr 2
                    1 -> ((byte1 shl 4) and 48) or ((byte2 shr 4) and 15)
                    2 -> ((byte1 shl 2) and 60) or ((byte2 shr 6) and 3)
                    3 -> byte1 and 63
                    else -> 0
                }
            }
            if (i < 0) break
            output.append(BASE64_ALPHABET[i].toInt().toChar())
            index += 6
        }
        // Pads the output with '=' up to a multiple of four characters.
        var i2 = output.length
        val remainder = outputLen
        while (i2 < remainder) {
            output.append('=')
            i2++
        }
        return output.toString()
    }
    fun <T> createDataStore(fileName: String, serializer: Serializer<T>): ReadOnlyProperty<Context, DataStore<T>> {
        // SupervisorJob keeps one failing child coroutine from cancelling the scope the DataStore
        // runs on. Every call makes a new scope on the app's io dispatcher.
        val scope = CoroutineScope(AppDispatchers.io.plus(SupervisorJob()))
        // No corruption handler and no migrations are passed, and the returned delegate takes a
        // Context as its receiver.
        return dataStore(fileName, serializer, null, { emptyList() }, scope)
    }
}
