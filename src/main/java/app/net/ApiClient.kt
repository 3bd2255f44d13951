package app.net

import app.net.repository.AppServices
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException

/**
 * The calls the app-wide view model makes at start-up (countries, genres, notice, feedback badge,
 * user and tourist info, reminder count), and the mapping of any failure to an [ApiException].
 */
object ApiClient {

    suspend fun getCountries() = AppServices.repository.getCountries()

    suspend fun getGenres(all: Boolean) = AppServices.repository.getGenres(all)

    /** The notice is the config group of that type: {key, type, value} items. */
    suspend fun getNotice(type: String) = AppServices.repository.getConfigItems(type)

    /** The user's feedback threads; a thread of type 1 has an unread reply. */
    suspend fun getFeedbackMessages() = AppServices.repository.getFeedbackList(1)

    suspend fun getUserInfo() = AppServices.getUserInfo()

    suspend fun getTouristInfo() = AppServices.repository.getTouristInfo()

    suspend fun getVideoReminderNewCount() = AppServices.repository.getVideoReminderNewCount(type = 1)

    /**
     * An ApiException stays as it is; an HTTP status gives its code and text; a network failure or
     * time-out gives -1, an unreadable answer -2, anything else -3.
     */
    @JvmStatic
    fun toApiException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ApiException(e.code(), e.message().ifBlank { "HTTP ${e.code()}" }, e)
        is AppServices.NoBaseUrlException -> ApiException(-1, e.message, e)
        is IOException -> ApiException(-1, "Network error", e)
        is JsonParseException -> ApiException(-2, "Bad response", e)
        else -> ApiException(-3, e.message ?: e.javaClass.simpleName, e)
    }
}
