package app.net.repository

import app.net.ApiClient
import app.net.ApiException
import com.architecture.net.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import response.SuccessResponse

/**
 * The app server's calls, each one checked by [safeApiCall], so that none of them throws: a
 * refused or failed call comes back as an ApiResponse that carries its error. The extensions in
 * this package add more calls of the same form.
 */
class Repository(private val services: AppServices) {

    /** Read on every call, so a service rebuilt for a new server address takes effect at once. */
    val service: ApiService get() = services.service

    /**
     * Runs [call] on the caller's dispatcher. A code-0 envelope becomes a SuccessResponse; any other
     * code keeps the server's message and gets an ApiException with the same code. A thrown failure
     * (network, HTTP status, unreadable answer) becomes a response with the mapped error. A
     * cancellation is passed on.
     */
    suspend fun <T> safeApiCall(call: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            val response = call()
            if (response.code == 0) {
                SuccessResponse(response.data, response.msg)
            } else {
                response.apply { error = ApiException(code, msg) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = ApiClient.toApiException(e)
            ApiResponse<T>(error.code, error.message).apply { this.error = error }
        }
    }

    // ---- start and config

    suspend fun getInitConfig() = safeApiCall { service.getInitConfig() }

    suspend fun getModConfig(lang: String?) = safeApiCall { service.getModConfig(lang) }

    suspend fun getCampaign(type: Int, referrer: String?) = safeApiCall { service.getCampaign(type, referrer) }

    suspend fun getConfigItems(types: String) = safeApiCall { service.getConfigItems(types) }

    suspend fun getConfigItem(type: String, key: String?) = safeApiCall { service.getConfigItem(type, key) }

    suspend fun logEvent(name: String, params: String?) = safeApiCall { service.logEvent(name, params) }

    // ---- catalogue

    suspend fun getCountries() = safeApiCall { service.getCountries() }

    suspend fun getGenres(all: Boolean) = safeApiCall { service.getGenres(all) }

    suspend fun getVideos(type: String?, page: Int, size: Int) = safeApiCall { service.getVideos(type, page, size) }

    suspend fun getHomeSections(page: Int, size: Int) = safeApiCall { service.getHomeSections(page, size) }

    suspend fun getTabs(id: Int) = safeApiCall { service.getTabs(id) }

    suspend fun getBanners(categoryId: Int?) = safeApiCall { service.getBanners(categoryId) }

    suspend fun getHotText(categoryId: Int) = safeApiCall { service.getHotText(categoryId) }

    suspend fun getPreview(type: Int) = safeApiCall { service.getPreview(type) }

    suspend fun getHomeTopics(categoryId: Int) = safeApiCall { service.getHomeTopics(categoryId) }

    suspend fun getRecommendDialog(type: Int) = safeApiCall { service.getRecommendDialog(type) }

    suspend fun getVideoDetail(id: Int) = safeApiCall { service.getVideoDetail(id) }

    suspend fun getLikeMovies(id: Int) = safeApiCall { service.getLikeMovies(id) }

    suspend fun getActors(id: Int) = safeApiCall { service.getActors(id) }

    suspend fun getTrailers(videoId: Int) = safeApiCall { service.getTrailers(videoId) }

    suspend fun getSeasons(videoId: Int) = safeApiCall { service.getSeasons(videoId) }

    suspend fun getChannels(type: Int, videoId: Int, page: Int) = safeApiCall { service.getChannels(type, videoId, page) }

    /** The filter lists: [genre] is the language filter of those screens. */
    suspend fun getFlowMovies(
        categoryId: Int?,
        region: String?,
        year: String?,
        genre: String?,
        sort: String?,
        keyword: String?,
        page: Int,
        size: Int,
    ) = safeApiCall { service.getMovies(categoryId, keyword, region, year, genre, sort, page, size) }

    suspend fun getFlowTopicVideos(topicId: Int, page: Int, size: Int) =
        safeApiCall { service.getTopicVideos(topicId, page, size) }

    suspend fun getVideosByCast(cast: String, page: Int, size: Int) =
        safeApiCall { service.getVideosByCast(cast, page, size) }

    // ---- reminders

    suspend fun follow(videoId: Int, type: String?) = safeApiCall { service.follow(videoId, type) }

    suspend fun unfollow(videoId: Int, type: String?) = safeApiCall { service.unfollow(videoId, type) }

    suspend fun clearReminder(videoId: Int?, type: String?) = safeApiCall { service.clearReminder(videoId, type) }

    suspend fun getVideoReminderList(listType: Int, page: Int, size: Int) =
        safeApiCall { service.getReminderList(listType, page, size) }

    suspend fun getVideoReminderNewCount(type: Int) = safeApiCall { service.getReminderNewCount(type) }

    // ---- feedback

    suspend fun getFeedbackList(page: Int) = safeApiCall { service.getFeedbackList(page) }

    /** The messages of one feedback thread; callers pass the thread's id. */
    suspend fun getFeedbackMsg(page: Int) = safeApiCall { service.getFeedbackMessages(page) }

    // ---- account

    suspend fun getUserInfo() = safeApiCall { service.getUserInfo() }

    suspend fun getTouristInfo() = safeApiCall { service.getTouristInfo() }

    suspend fun googleLogin(id: String, token: String) = safeApiCall { service.googleLogin(id, token) }

    suspend fun changePassword(oldPassword: String, newPassword: String) =
        safeApiCall { service.changePassword(oldPassword, newPassword) }

    suspend fun checkEmail(email: String, code: String, password: String) =
        safeApiCall { service.checkEmail(email, code, password) }

    // ---- check-in, VIP and family

    /** [token] is the day (yyyyMMdd) and [days] the mode: 0 checks in today, any other makes up a day. */
    suspend fun checkIn(token: String, days: Int) = safeApiCall { service.checkIn(token, days) }

    /** [flag] 1 asks the server for fresh schemes. */
    suspend fun getVipScheme(flag: Int) = safeApiCall { service.getVipSchemes(flag, null) }

    /** Joins the family whose join code is [phone]; the answer is the places left. */
    suspend fun checkFamily(phone: String) = safeApiCall { service.joinFamily(phone) }
}
