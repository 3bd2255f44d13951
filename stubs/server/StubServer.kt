/*
 * Stand-in for the app's own API server, which cannot be had here. It runs on this machine
 * (127.0.0.1), answers the app's api/v1 calls in the server's envelope {code, msg, data}, computes
 * each answer from the request, keeps what the app stores (device ids, push tokens, events, ...)
 * in memory, and serves a small catalogue and the app's texts from the data files beside it
 * (catalogue.json, strings.json). Tests and the start command start it in-process:
 *
 *     val baseUrl = StubServer.start(port = 0, face = "B")   // then app.api.base_url = baseUrl
 *     ...
 *     StubServer.stop()
 */
package server

import java.io.File

/** One running stand-in server at a time, started and stopped without a main(). */
object StubServer {

    /** Which face the app is sent to: "A" or "B" (default B). */
    const val FACE_PROPERTY = "server.face"

    /** A folder to read catalogue.json and strings.json from, instead of the class path. */
    const val DATA_PROPERTY = "server.data"

    @Volatile
    var server: AppServer? = null
        private set

    /**
     * Starts the server on 127.0.0.1:[port] (0 picks a free port) with the given [face], stopping
     * one that runs already, and returns its base URL, e.g. "http://127.0.0.1:40123/".
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, face: String = System.getProperty(FACE_PROPERTY) ?: "B"): String = synchronized(this) {
        stop()
        val dataDir = System.getProperty(DATA_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::File)
        val started = AppServer(ServerSettings(face = face, dataDir = dataDir)).start(port)
        server = started
        started.baseUrl
    }

    /** The running server's base URL, or null. */
    @JvmStatic
    val baseUrl: String? get() = server?.baseUrl

    @JvmStatic
    fun stop() = synchronized(this) {
        server?.stop()
        server = null
    }
}

/**
 * The server's settings. [face] "B" sends the app to face B (with the texts archive to download),
 * anything else to face A; [campaign] is what the campaign check answers on face B; [configE] the
 * texts archive's version offset (the app asks for version 114000 + e).
 */
data class ServerSettings(
    val face: String = "B",
    val campaign: Int = 1,
    val configE: Int = 1,
    val dataDir: File? = null,
)
