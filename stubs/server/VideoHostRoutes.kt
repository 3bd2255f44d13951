/*
 * Stand-in for the outside video hosts the source parsers (com.king.video.*) ask, reached through
 * the setting app.video.source_url (HttpUrlUtils): each host's call is POST/GET
 * api/v1/ext/HOST/PATH. Answers are computed from the request and point at the media this server
 * serves (MediaRoutes): POST ext/streamlare.com/api/video/stream/get with {"id":"X"} answers
 * {"status":"success","result":{"file":".../media/master.m3u8?id=N"}}, N from X; an empty id
 * fails with a message.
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
    }

    /** The media stream standing for a host's stream id: a number from 1 to 9999. */
    private fun streamNumber(id: String): Int = (id.hashCode() and 0x7fffffff) % 9999 + 1
}
