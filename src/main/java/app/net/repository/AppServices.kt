package app.net.repository

import androidx.paging.PagingData
import app.entity.ProductItem
import app.model.MovieInfo
import app.model.ads.MainApplication
import app.net.ApiClient
import com.architecture.net.entity.ApiResponse
import com.main.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The one client of the app's server. It runs request objects (request, and its other spellings
 * send, execute and call), offers the calls the screens make directly, and holds the Retrofit
 * [service] and the [repository] built on it. The server's address is a setting, see [baseUrl].
 */
object AppServices {

    /** System property naming the server's base address, e.g. http://127.0.0.1:8080/ */
    const val BASE_URL_PROPERTY = "app.api.base_url"

    /** Environment variable read when the system property is not set. */
    const val BASE_URL_ENV = "APP_API_BASE_URL"

    /** The receivers the callers name; all of them are this object. */
    val apiClient: AppServices get() = this
    val instance: AppServices get() = this
    val api: AppServices get() = this

    /** The stored values the requests read (server address override, token, device id, ...). */
    @Volatile
    var preferences: ApiPreferences = ApiPreferences.None

    private val cookieJar = MemoryCookieJar().apply { cookies = emptyList() }

    /** Shared by the service and the downloads: cookies, timeouts and the caller's headers. */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor)
            .build()
    }

    @Volatile
    private var currentService: ApiService? = null

    /**
     * The Retrofit service, built on first use. Assigning createService() again (as the push
     * handler does after storing a new address) points every later call at the new address.
     */
    var service: ApiService
        get() = currentService ?: synchronized(this) {
            currentService ?: createService().also { currentService = it }
        }
        set(value) {
            currentService = value
        }

    val repository: Repository by lazy { Repository(this) }

    /**
     * The server's base address, ending in "/": the address stored in the preferences (a push
     * message may set one), else the system property [BASE_URL_PROPERTY], else the environment
     * variable [BASE_URL_ENV], else the resource string api_base_url. Null when all are blank.
     */
    fun baseUrl(): String? {
        val sources = sequenceOf(
            { preferences.apiUrl },
            { System.getProperty(BASE_URL_PROPERTY) },
            { System.getenv(BASE_URL_ENV) },
            { resourceBaseUrl() },
        )
        val url = sources.map { it()?.trim() }.firstOrNull { !it.isNullOrEmpty() } ?: return null
        return if (url.endsWith("/")) url else "$url/"
    }

    private fun resourceBaseUrl(): String? = try {
        MainApplication.instance.getString(R.string.api_base_url)
    } catch (e: Exception) {
        // No application yet (plain JVM use): no resource to read.
        null
    }

    /**
     * Builds the service on the current [baseUrl]. With no address set, every call fails at once
     * with a network error saying so, instead of waiting on a host that does not exist.
     */
    fun createService(): ApiService {
        val base = baseUrl()
        val client = if (base != null) httpClient else httpClient.newBuilder()
            .addInterceptor { throw NoBaseUrlException() }
            .build()
        return Retrofit.Builder()
            .baseUrl(base ?: "http://invalid.localhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** Raised for every call while no server address is set. */
    class NoBaseUrlException : IOException("API base URL not set")

    /** Adds who is asking to every request: token (when signed in), device id, gaid, language. */
    private object HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val prefs = preferences
            val builder: Request.Builder = chain.request().newBuilder()
            fun header(name: String, value: String?) {
                if (!value.isNullOrBlank() && chain.request().header(name) == null) builder.header(name, value)
            }
            header("token", prefs.token)
            header("deviceId", prefs.deviceId)
            header("gaid", prefs.gaid)
            header("lang", prefs.language ?: ReferrerStore.language)
            return chain.proceed(builder.build())
        }
    }

    // ---- running request objects

    /**
     * Runs one request object and returns its response; never throws but for a cancellation. A
     * failure thrown by the block comes back as a response that carries the mapped error.
     */
    suspend fun <T> request(block: suspend () -> ApiResponse<T>): ApiResponse<T> = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val error = ApiClient.toApiException(e)
        ApiResponse<T>(error.code, error.message).apply { this.error = error }
    }

    // [request] under the other names its callers use for it.
    suspend fun <T> send(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)
    suspend fun <T> execute(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)
    suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)
    suspend fun <T> fetch(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)
    suspend fun <T> sendRequest(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)
    suspend fun <T> fetchChannelList(block: suspend () -> ApiResponse<T>): ApiResponse<T> = request(block)

    // ---- calls made directly

    /** Which face to open, and where the texts archive is: {isB, mod, e}. */
    suspend fun fetchConfig() = repository.getInitConfig()

    /** The texts archive address for the chosen language, whatever the face. */
    suspend fun directDownloadConfig() = repository.getModConfig(ReferrerStore.language)

    /** The config items of the given types (comma-separated), as {key, type, value}. */
    suspend fun fetch(types: String) = repository.getConfigItems(types)

    suspend fun fetchCommonConfig(type: String) = repository.getConfigItems(type)

    /** The VIP products of one kind ("family", "individual"). */
    suspend fun fetchVipConfigs(type: String): ApiResponse<List<ProductItem>> =
        repository.safeApiCall { service.getVipSchemes(0, type) }

    /** One page of movies or series ([type] "Movie" or "TV"); size 0 is the server's page size. */
    suspend fun fetchList(type: String, page: Int, size: Int) = repository.getVideos(type, page, size)

    suspend fun loadItems(type: String, page: Int, size: Int) = repository.getVideos(type, page, size)

    /**
     * The search results as pages. Each page of the server's video search is passed through
     * [VideoListDecorator]: ad places between the rows when [withAd], one at the head of the first
     * page of a search typed by the user (no [initialQuery]), and the animation-app row when
     * [supportAnimationApp] and the first rows are animations.
     */
    fun searchMovies(
        genreId: Int? = null,
        initialQuery: String? = null,
        keyword: String? = null,
        region: String? = null,
        year: String? = null,
        sort: String? = null,
        withAd: Boolean = false,
        supportAnimationApp: Boolean = false,
    ): Flow<PagingData<MovieInfo>> {
        val decorate = VideoListDecorator(withAd, initialQuery == null, false, supportAnimationApp)
        return ApiPagingSource.pages { page, size ->
            val response = repository.getFlowMovies(genreId, region, year, null, sort, keyword, page, size)
            if (!response.isSuccess) response
            else ApiResponse(response.code, response.msg, decorate(response.data, page))
        }
    }

    /** The home sections of face A, each a banner and its videos. */
    suspend fun loadHome(page: Int, size: Int) = repository.getHomeSections(page, size)

    suspend fun getLikeMovies(id: Int) = repository.getLikeMovies(id)

    suspend fun queryMovieData(id: Int) = repository.getVideoDetail(id)

    /** The seasons of a series with their episodes. */
    suspend fun getSeasons(videoId: Int) = repository.getSeasons(videoId)

    suspend fun getChannelList(type: Int, videoId: Int, page: Int) = repository.getChannels(type, videoId, page)

    suspend fun getUserInfo() = repository.getUserInfo()

    suspend fun googleLogin(id: String, token: String) = repository.googleLogin(id, token)

    suspend fun uploadPushToken(token: String) = repository.savePushToken(token)

    /** Feedback from face A's form: a name, an e-mail, the text, and whether others may see it. */
    suspend fun saveFeedback(name: String, email: String, content: String, isPublic: Boolean): ApiResponse<Int> =
        repository.safeApiCall {
            val data = JSONObject()
                .put("content", content)
                .put("name", name)
                .put("email", email)
                .put("isPublic", isPublic)
            service.saveFeedback(preferences.token.orEmpty(), data.toString(), preferences.deviceId.orEmpty())
        }

    /**
     * Feedback from face B's form: the text, the reply e-mail, the uploaded attachment's url (an
     * image or a video; blank for none) and the episode it is about (ids that are null or 0 are
     * left out).
     */
    suspend fun saveFeedback(
        content: String,
        email: String,
        mediaUrl: String?,
        isImage: Boolean,
        videoId: Int?,
        seasonIndex: Int?,
        episodeIndex: Int?,
    ): ApiResponse<Int> =
        repository.safeApiCall {
            val data = JSONObject().put("content", content).put("email", email)
            if (!mediaUrl.isNullOrBlank()) data.put(if (isImage) "imgUrls" else "videoUrls", JSONArray().put(mediaUrl))
            if (videoId != null && videoId > 0) data.put("videoId", videoId)
            if (seasonIndex != null && seasonIndex > 0) data.put("seasonsIndex", seasonIndex)
            if (episodeIndex != null && episodeIndex > 0) data.put("episodesIndex", episodeIndex)
            service.saveFeedback(preferences.token.orEmpty(), data.toString(), preferences.deviceId.orEmpty())
        }

    /**
     * Fetches [url] (a full address, no envelope) into the file at [path]. Calls [progress] with
     * (bytes so far, total or -1) while it reads, then [completion] with the file, or [error] with
     * what went wrong; it never throws but for a cancellation.
     */
    suspend fun download(
        url: String,
        path: String,
        error: (Throwable) -> Unit,
        progress: ((Long, Long) -> Unit)?,
        completion: (File) -> Unit,
    ) {
        val result = try {
            Result.success(withContext(Dispatchers.IO) { fetchToFile(url, File(path), progress) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(completion, error)
    }

    /**
     * Fetches [fileUrl] into [to]/[name].mp4 for a video download (DownHelper). A file already
     * partly there is continued with a Range request. [onStart] gets the first byte asked and
     * the [length] expected, [onProgress] (total, bytes so far, bytes a second), then [onSuccess]
     * the file and its size, or [onFail] what went wrong.
     */
    suspend fun download(
        fileUrl: String,
        name: String?,
        length: Long,
        to: String,
        onStart: (Long, Long) -> Unit,
        onFail: (Throwable) -> Unit,
        onProgress: (Long, Long, Long) -> Unit,
        onSuccess: (File, Long) -> Unit,
    ) {
        val file = File(to, (name ?: "video") + ".mp4")
        try {
            withContext(Dispatchers.IO) {
                val start = if (file.exists()) file.length() else 0L
                onStart(start, length)
                val request = Request.Builder().url(fileUrl)
                if (start > 0) request.header("Range", "bytes=$start-")
                httpClient.newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $fileUrl")
                    val body = response.body ?: throw IOException("Empty answer for $fileUrl")
                    val append = start > 0 && response.code == 206
                    var done = if (append) start else 0L
                    val total = if (body.contentLength() >= 0) done + body.contentLength() else length
                    val began = System.currentTimeMillis()
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        java.io.FileOutputStream(file, append).use { output ->
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val ms = (System.currentTimeMillis() - began).coerceAtLeast(1L)
                                onProgress(total, done, (done - (if (append) start else 0L)) * 1000 / ms)
                            }
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onFail(e)
            return
        }
        onSuccess(file, file.length())
    }

    private fun fetchToFile(url: String, file: File, progress: ((Long, Long) -> Unit)?): File {
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("Empty answer for $url")
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(16 * 1024)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        progress?.invoke(done, total)
                    }
                }
            }
        }
        return file
    }
}
