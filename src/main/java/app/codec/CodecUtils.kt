package app.codec

import app.cancellation.AppDispatchers
import app.cancellation.CoroutineScopes
import app.cancellation.Jobs
import app.datastore.DataStoreDelegate
import app.datastore.DefaultMigrations
import app.datastore.core.DataSerializer

object CodecUtils {
    val EMPTY_BYTES = byteArrayOf()
    fun encodeBase64(data: ByteArray?): String? {
        if (data == null) return null
        val inputLen8 = data.size * 8
        var i = (inputLen8 + 5) / 6
        val outputLen = (i + 3) / 4 * 4
        val output = StringBuilder(outputLen)
        var index = 0
        while (true) {
            i = data.size
            val sextetIndex: Int = index / 8
            if (i <= (index / 8)) {
                i = -1
            } else {
                val byte1 = data[sextetIndex].toInt() and 255
                val byte2 = if ((data.size - 1) == (index / 8)) 0 else data[(index / 8) + 1].toInt()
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
            output.append(EMPTY_BYTES[i].toInt().toChar())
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
    fun createDataStore(fileName: String, serializer: DataSerializer?): DataStoreDelegate {
        val scope = CoroutineScopes.create(AppDispatchers.io.plus(Jobs.newJob()))
        return DataStoreDelegate(fileName, serializer, DefaultMigrations.INSTANCE, scope)
    }
}
