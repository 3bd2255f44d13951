/*
 * Stand-in for the app's own API server (see StubServer.kt): the HTTP side. Every api/v1 answer is
 * HTTP 200 with the envelope {code, msg, data}; data is never null on success. An unknown path is
 * HTTP 404.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A refusal the app sees as the envelope's code and msg. */
class ApiError(val code: Int, message: String) : Exception(message)

/** An answer that is not an envelope (a file, a picture). */
class RawAnswer(
    val contentType: String,
    val bytes: ByteArray,
    val headers: Map<String, String> = emptyMap(),
    /** The HTTP status: 200, or an error code for a file the host has lost. */
    val status: Int = 200,
)

/** One request as the handlers see it. */
class Call(
    val server: AppServer,
    val method: String,
    val path: String,
    private val query: Map<String, String>,
    private val form: Map<String, String>,
    private val exchange: HttpExchange,
    /** The raw request body (read before the handler runs) and its Content-Type. */
    val body: ByteArray = ByteArray(0),
    val contentType: String = "",
) {
    /** A query or form parameter; blank counts as missing. */
    fun param(name: String): String? = (query[name] ?: form[name])?.takeIf { it.isNotBlank() }

    fun int(name: String): Int? = param(name)?.let { it.toIntOrNull() ?: throw ApiError(1001, "$name must be a number") }

    fun require(name: String): String = param(name) ?: throw ApiError(1001, "$name missing")

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotBlank() }

    /** A cookie the app sent back, e.g. the captcha's sid. */
    fun cookie(name: String): String? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(';') }
        .map { it.trim() }
        .firstOrNull { it.startsWith("$name=") }
        ?.substringAfter('=')
        ?.takeIf { it.isNotBlank() }

    /** Who asks: the signed-in account of the token header, else the tourist of the device id. */
    val owner: Owner by lazy { server.state.ownerOf(header("token"), header("deviceId")) }

    /** The signed-in account; a call without a valid session is refused with 401. */
    fun account(): Account = (owner as? Owner.Signed)?.account ?: throw ApiError(401, "not logged in")

    /** This server's own address as the client reached it, e.g. http://127.0.0.1:1234/ . */
    fun selfUrl(): String = "http://" + (header("Host") ?: exchange.localAddress.let { "${it.hostString}:${it.port}" }) + "/"
}

typealias Handler = (Call) -> Any

class AppServer(val settings: ServerSettings) {

    val gson: Gson = GsonBuilder().serializeNulls().create()
    val catalogue = Catalogue.load(settings.dataDir)
    val state = ServerState()

    private val routes = HashMap<String, Handler>()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    /** "http://127.0.0.1:<port>/" once started. */
    lateinit var baseUrl: String
        private set

    /** The face the app is sent to; may be changed while running. */
    @Volatile
    var face: String = settings.face

    /** The server's page size: what a list request that asks for size 0 (or none) gets a page of. */
    @Volatile
    var pageSize: Int = VideoRoutes.DEFAULT_PAGE_SIZE

    init {
        ConfigRoutes.register(this)
        CatalogueRoutes.register(this)
        UserRoutes.register(this)
        ReminderRoutes.register(this)
        FeedbackRoutes.register(this)
        VideoRoutes.register(this)
        TopicRoutes.register(this)
        HomeRoutes.register(this)
        AccountRoutes.register(this)
        CheckInRoutes.register(this)
        VipRoutes.register(this)
        FamilyRoutes.register(this)
        MediaRoutes.register(this)
        VideoHostRoutes.register(this)
    }

    /** Adds the handler of GET api/v1/[path]. */
    fun get(path: String, handler: Handler) {
        routes["GET $path"] = handler
    }

    /** Adds the handler of POST api/v1/[path]. */
    fun post(path: String, handler: Handler) {
        routes["POST $path"] = handler
    }

    fun start(port: Int = 0): AppServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                // A fault of the stand-in itself: the app sees an HTTP error, the console the cause.
                e.printStackTrace()
                runCatching { send(exchange, 500, "text/plain", (e.toString()).toByteArray()) }
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        executor = pool
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val fullPath = exchange.requestURI.rawPath.trimStart('/')
        if (!fullPath.startsWith(API)) return send(exchange, 404, "text/plain", "Not found".toByteArray())
        val path = fullPath.removePrefix(API)
        // A route ending in /* takes every path under its folder.
        val handler = (routes["$method $path"] ?: routes["$method ${path.substringBeforeLast('/')}/*"])
            ?: return send(exchange, 404, "text/plain", "Not found: $method /$fullPath".toByteArray())
        val query = parseForm(exchange.requestURI.rawQuery)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = exchange.requestBody.readBytes()
        val form = if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(body)) else emptyMap()
        val call = Call(this, method, path, query, form, exchange, body, contentType)
        val envelope = try {
            val data = synchronized(state) { handler(call) }
            if (data is RawAnswer) {
                data.headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
                return send(exchange, data.status, data.contentType, data.bytes)
            }
            mapOf("code" to 0, "msg" to "ok", "data" to data)
        } catch (e: ApiError) {
            mapOf("code" to e.code, "msg" to e.message, "data" to null)
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun parseForm(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val i = pair.indexOf('=')
            val key = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    companion object {
        const val API = "api/v1/"
    }
}
