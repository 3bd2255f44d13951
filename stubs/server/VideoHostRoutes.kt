/*
 * Stand-in for the outside video hosts the source parsers (com.king.video.*) ask, reached through
 * the setting app.video.source_url (HttpUrlUtils): each host's call is POST/GET
 * api/v1/ext/HOST/PATH. Answers are computed from the request and point at the media this server
 * serves (MediaRoutes): POST ext/streamlare.com/api/video/stream/get with {"id":"X"} answers
 * {"status":"success","result":{"file":".../media/master.m3u8?id=N"}}, N from X; an empty id
 * fails with a message. GET ext/www.imdb.com/ve/data/VIDEO_PLAYBACK_DATA?key=K (K: Base64 of
 * {"id":"viN",...}) answers [{"videoLegacyEncodings":[{"definition":"AUTO","videoUrl":...},...]}]
 * (the second encoding is a progressive file: media/tiny.wav?id=N).
 */
package server

import com.google.gson.JsonParser

object VideoHostRoutes {

    fun register(server: AppServer) = with(server) {
        post("ext/streamlare.com/api/video/stream/get") { call ->
            val id = runCatching { JsonParser.parseString(String(call.body)).asJsonObject.get("id")?.asString }.getOrNull()
            val answer = if (id.isNullOrBlank()) {
                mapOf("status" to "error", "message" to "stream not found")
            } else {
                val file = call.selfUrl() + "api/v1/media/master.m3u8?id=" + streamNumber(id)
                mapOf("status" to "success", "result" to mapOf("file" to file))
            }
            RawAnswer("application/json; charset=utf-8", gson.toJson(answer).toByteArray())
        }
        // IMDb's trailer playback data: key is the Base64 of {"type":...,"id":"viN"}; the answer
        // lists the trailer's encodings, the adaptive stream first and then one fixed
        // definition, a progressive file (the players take this one; MediaRoutes' tiny sound
        // stands for it), both served by MediaRoutes. A key without an id answers an empty array.
        get("ext/www.imdb.com/ve/data/VIDEO_PLAYBACK_DATA") { call ->
            val id = runCatching {
                val key = String(java.util.Base64.getDecoder().decode(call.param("key").orEmpty()))
                JsonParser.parseString(key).asJsonObject.get("id")?.asString
            }.getOrNull()
            val answer = if (id.isNullOrBlank()) {
                emptyList<Any>()
            } else {
                val file = call.selfUrl() + "api/v1/media/master.m3u8?id=" + streamNumber(id)
                listOf(mapOf("videoLegacyEncodings" to listOf(
                    mapOf("definition" to "AUTO", "mimeType" to "application/x-mpegurl", "videoUrl" to file),
                    mapOf("definition" to "480p", "mimeType" to "audio/wav",
                        "videoUrl" to call.selfUrl() + "api/v1/media/tiny.wav?id=" + streamNumber(id)),
                )))
            }
            RawAnswer("application/json; charset=utf-8", gson.toJson(answer).toByteArray())
        }
    }

    /** The media stream standing for a host's stream id: a number from 1 to 9999. */
    private fun streamNumber(id: String): Int = (id.hashCode() and 0x7fffffff) % 9999 + 1
}
