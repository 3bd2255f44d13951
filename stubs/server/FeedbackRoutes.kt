/*
 * Stand-in for the app's own API server (see StubServer.kt): the caller's feedback threads. A
 * thread is type 1 (the badge) while a staff message in it is unread.
 */
package server

import com.google.gson.JsonParser

object FeedbackRoutes {

    fun register(server: AppServer) = with(server) {
        // A new thread: data is the form's JSON (face B: {content, imgUrls/videoUrls, videoId, ...};
        // face A: {content: the attachment's url, name: the text, email, isPublic}); its text
        // opens the thread. Answer: the thread id.
        post("feedback") { call ->
            val data = call.require("data")
            val json = try {
                JsonParser.parseString(data).asJsonObject
            } catch (e: Exception) {
                throw ApiError(1001, "data must be a JSON object")
            }
            fun text(key: String) = json.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            fun firstUrl(key: String) = json.getAsJsonArray(key)?.firstOrNull()?.asString
            // Face A's form (it has isPublic) sends its text as name and the attachment's url as
            // content: a picture when isPublic, else a video.
            val faceA = json.has("isPublic")
            val content = if (faceA) text("name") else text("content")
            val attachment = text("content").takeIf { faceA && it.isNotBlank() }
            val isPicture = json.get("isPublic")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
            if (content.isBlank()) throw ApiError(1001, "content missing")
            val now = System.currentTimeMillis()
            val thread = Feedback(server.state.newId(), call.owner.key, data, content, now)
            thread.messages += FeedbackMessage(
                server.state.newId(), "user", content, now, false,
                if (faceA) attachment?.takeIf { isPicture } else firstUrl("imgUrls"),
                if (faceA) attachment?.takeIf { !isPicture } else firstUrl("videoUrls"),
            )
            server.state.feedback[thread.id] = thread
            thread.id
        }

        // The messages of one of the caller's threads, oldest first; reading them marks the
        // staff's messages read (the thread leaves the badge).
        get("feedback/messages") { call ->
            val thread = ownThread(call)
            thread.messages.map { m ->
                mapOf(
                    "id" to m.id,
                    "feedbackId" to thread.id,
                    "from" to m.from,
                    "type" to if (m.from == "staff") 1 else 0,
                    "content" to m.content,
                    "imgUrl" to m.imgUrl,
                    "videoUrl" to m.videoUrl,
                    "time" to m.time,
                ).also { m.unread = false }
            }
        }

        // One more message from the caller in a thread: text and/or one uploaded file's url.
        post("feedback/message") { call ->
            val thread = ownThread(call)
            val content = call.param("content")?.takeIf { it.isNotBlank() }
            val img = call.param("imgUrl")
            val video = call.param("videoUrl")
            if (content == null && img == null && video == null) throw ApiError(1001, "empty message")
            val message = FeedbackMessage(server.state.newId(), "user", content, System.currentTimeMillis(), false, img, video)
            thread.messages += message
            message.id
        }

        // A multipart upload (part "file", optional part "text" with its MIME type); the answer's
        // url serves the bytes back. Only a non-empty picture or video is taken.
        post("upload") { call ->
            val part = multipartFile(call.contentType, call.body) ?: throw ApiError(1001, "file missing")
            if (!part.second.startsWith("image/") && !part.second.startsWith("video/")) {
                throw ApiError(1001, "Only pictures and videos can be uploaded")
            }
            if (part.third.isEmpty()) throw ApiError(1001, "The file is empty")
            val upload = Upload(server.state.newId(), part.first, part.second, part.third)
            server.state.uploads[upload.id] = upload
            mapOf("url" to call.selfUrl() + AppServer.API + "file?id=" + upload.id)
        }

        get("file") { call ->
            val upload = server.state.uploads[call.int("id") ?: throw ApiError(1001, "id missing")]
                ?: throw ApiError(404, "no such file")
            RawAnswer(upload.contentType, upload.bytes)
        }

        get("feedback/list") { call ->
            val page = maxOf(call.int("page") ?: 1, 1)
            val size = 20
            server.state.feedback.values
                .filter { it.owner == call.owner.key }
                .sortedByDescending { it.time }
                .drop((page - 1) * size)
                .take(size)
                .map { thread ->
                    mapOf(
                        "id" to thread.id,
                        "type" to if (thread.messages.any { it.from == "staff" && it.unread }) 1 else 0,
                        "info" to thread.content.lineSequence().first().let { mapOf("text" to it, "name" to it) },
                    )
                }
        }
    }

    private fun ownThread(call: Call): Feedback {
        val id = call.int("feedbackId") ?: throw ApiError(1001, "feedbackId missing")
        val thread = call.server.state.feedback[id]
        if (thread == null || thread.owner != call.owner.key) throw ApiError(404, "no such feedback")
        return thread
    }

    /** The first part with a file name in a multipart/form-data [body]: (name, type, bytes). */
    private fun multipartFile(contentType: String, body: ByteArray): Triple<String, String, ByteArray>? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = part.substring(0, headerEnd)
            val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
                ?: "application/octet-stream"
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
            return Triple(name, type, content.toByteArray(Charsets.ISO_8859_1))
        }
        return null
    }
}
