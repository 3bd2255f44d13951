/*
 * Declares every call the app makes to its server as Retrofit methods, grouped by area: start-up
 * config, catalogue and home, reminders, feedback, account, check-in, and VIP, orders and family.
 * Each suspend method hands back the ApiResponse envelope, which callers run through
 * AppServices.request or the repository so that a thrown failure becomes an error response;
 * getCaptcha alone returns a raw Call that the caller executes itself. GET methods put their
 * arguments in the query string, and the form POSTs put them in fields. List calls that take a
 * page and a size fit ApiPagingSource's request shape, where a page shorter than the size ends the
 * list.
 */
package app.net.repository

import ah.FG
import app.entity.CreateOrderResponse
import app.entity.ProductItem
import app.model.Actor
import app.model.AvatarItem
import app.model.BadgeItem
import app.model.BannerInfo
import app.model.CategoryItem
import app.model.ConfigInfo
import app.model.DeviceInfo
import app.model.FamilyCapacity
import app.model.FamilyInfo
import app.model.FamilyInvite
import app.model.FeedItem
import app.model.FilterOption
import app.model.ItemModel
import app.model.ModInfo
import app.model.MovieInfo
import app.model.RecommendItem
import app.model.ReminderItem
import app.model.RewardItem
import app.model.UploadResponse
import app.model.bean.EpisodeBean
import bean.VideoSource
import com.architecture.net.entity.ApiResponse
import model.DetailItem
import model.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's server API, as Retrofit calls it (AppServices.createService builds it). Every answer
 * is the ApiResponse envelope; the caller's token, device id and language travel as headers.
 * The names, parameter order and types of the methods that the Repository extensions in this
 * package call are theirs; the rest follow the callers of the request objects.
 */
interface ApiService {

    // ---- start and config

    @GET("api/v1/config/init")
    suspend fun getInitConfig(): ApiResponse<ModInfo>

    @GET("api/v1/config/mod")
    suspend fun getModConfig(@Query("lang") lang: String?): ApiResponse<ModInfo>

    /** The referrer is sent as the app stored it, already URL-encoded. */
    @GET("api/v1/config/campaign")
    suspend fun getCampaign(
        @Query("type") type: Int,
        @Query("referrer", encoded = true) referrer: String?,
    ): ApiResponse<Int>

    /** [types] is a comma-separated list, e.g. "common_config,family". */
    @GET("api/v1/config/items")
    suspend fun getConfigItems(@Query("types") types: String): ApiResponse<List<ReminderItem>>

    /**
     * A null key is left out of the query; the answer is one ReminderItem, unlike the list that
     * getConfigItems returns.
     */
    @GET("api/v1/config/item")
    suspend fun getConfigItem(@Query("type") type: String, @Query("key") key: String?): ApiResponse<ReminderItem>

    @FormUrlEncoded
    @POST("api/v1/log/event")
    suspend fun logEvent(@Field("name") name: String, @Field("params") params: String?): ApiResponse<Boolean>

    /**
     * The push token travels as the form field "token", separate from the "token" header that
     * HeaderInterceptor fills with the session token.
     */
    @FormUrlEncoded
    @POST("api/v1/user/push-token")
    suspend fun savePushToken(@Field("token") pushToken: String): ApiResponse<Boolean>

    // ---- catalogue

    @GET("api/v1/catalog/countries")
    suspend fun getCountries(): ApiResponse<List<FilterOption>>

    /**
     * The Boolean is written into the query as "true" or "false".
     */
    @GET("api/v1/catalog/genres")
    suspend fun getGenres(@Query("all") all: Boolean): ApiResponse<List<BannerInfo>>

    /**
     * Answers the tabs that belong to the given id.
     */
    @GET("api/v1/home/tabs")
    suspend fun getTabs(@Query("id") id: Int): ApiResponse<List<CategoryItem>>

    /**
     * Only this home call takes a nullable category; null drops the parameter, while getHotText
     * and getHomeTopics always send one.
     */
    @GET("api/v1/home/banners")
    suspend fun getBanners(@Query("categoryId") categoryId: Int?): ApiResponse<List<MovieInfo>>

    @GET("api/v1/home/hot-text")
    suspend fun getHotText(@Query("categoryId") categoryId: Int): ApiResponse<List<MovieInfo>>

    /**
     * The Int type picks which preview list the server answers.
     */
    @GET("api/v1/home/preview")
    suspend fun getPreview(@Query("type") type: Int): ApiResponse<List<MovieInfo>>

    /** A home tab's topics: each a title and its first videos (subItems); its id opens the topic. */
    @GET("api/v1/home/topics")
    suspend fun getHomeTopics(@Query("categoryId") categoryId: Int): ApiResponse<List<MovieInfo>>

    /**
     * Answers a single RecommendItem, not a list.
     */
    @GET("api/v1/home/dialog")
    suspend fun getRecommendDialog(@Query("type") type: Int): ApiResponse<RecommendItem>

    /**
     * The (page, size) pair matches ApiPagingSource's request lambda, so a short page ends the
     * list.
     */
    @GET("api/v1/home/sections")
    suspend fun getHomeSections(@Query("page") page: Int, @Query("size") size: Int): ApiResponse<List<FG>>

    /** [type] is "Movie" or "TV"; size 0 asks for the server's page size. */
    @GET("api/v1/videos")
    suspend fun getVideos(
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<List<MovieInfo>>

    /**
     * Every filter is optional, and null ones are left out of the query; with all of them null,
     * the call pages through the unfiltered search.
     */
    @GET("api/v1/videos/search")
    suspend fun getMovies(
        @Query("genreId") genreId: Int?,
        @Query("keyword") keyword: String?,
        @Query("region") region: String?,
        @Query("year") year: String?,
        @Query("language") language: String?,
        @Query("sort") sortOrder: String?,
        @Query("page") pageIndex: Int,
        @Query("size") pageSize: Int,
    ): ApiResponse<List<MovieInfo>>

    /**
     * Answers one ConfigInfo that holds the hot searches.
     */
    @GET("api/v1/search/hots")
    suspend fun getSearchHots(): ApiResponse<ConfigInfo>

    /**
     * Pages through one topic's videos, keyed by the id of a topic from getHomeTopics.
     */
    @GET("api/v1/topics/videos")
    suspend fun getTopicVideos(
        @Query("topicId") topicId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<List<MovieInfo>>

    /**
     * Answers one MovieInfo for the given video id.
     */
    @GET("api/v1/video/detail")
    suspend fun getVideoDetail(@Query("id") id: Int): ApiResponse<MovieInfo>

    @GET("api/v1/video/like")
    suspend fun getLikeMovies(@Query("id") id: Int): ApiResponse<List<MovieInfo>>

    /**
     * The cast of the video with this id.
     */
    @GET("api/v1/video/actors")
    suspend fun getActors(@Query("id") id: Int): ApiResponse<List<Actor>>

    /** The seasons of a series, each with its episodes (subEpisodes). */
    @GET("api/v1/video/seasons")
    suspend fun getSeasons(@Query("videoId") videoId: Int): ApiResponse<List<EpisodeBean>>

    @GET("api/v1/video/trailers")
    suspend fun getTrailers(@Query("videoId") videoId: Int): ApiResponse<List<AvatarItem>>

    /**
     * One episode is picked by video id, season and episode number; the answer is a list of
     * VideoSource.
     */
    @GET("api/v1/video/cc")
    suspend fun getMovieCc(
        @Query("videoId") videoId: Int,
        @Query("season") season: Int,
        @Query("episode") episode: Int,
    ): ApiResponse<List<VideoSource>>

    /**
     * The cast is matched as a string, paged by page and size.
     */
    @GET("api/v1/actor/videos")
    suspend fun getVideosByCast(
        @Query("cast") cast: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<List<MovieInfo>>

    /** [category] is the comma-separated ids to leave out, [excludeId] how many to return. */
    @GET("api/v1/trailers/random")
    suspend fun getRandomTrailer(
        @Query("excludeIds") category: String?,
        @Query("size") excludeId: Int?,
    ): ApiResponse<List<AvatarItem>>

    /**
     * sortType is an Int code, and the page and size parameters are named page and size on the
     * wire.
     */
    @GET("api/v1/live/list")
    suspend fun getLiveList(
        @Query("channelId") channelId: Int,
        @Query("sort") sortType: Int,
        @Query("page") pageNo: Int,
        @Query("size") pageSize: Int,
    ): ApiResponse<List<DeviceInfo>>

    /**
     * Takes a page but no size, so the server decides how many rows a page holds;
     * AppServices.getChannelList passes the same three arguments on to repository.getChannels.
     */
    @GET("api/v1/live/channels")
    suspend fun getChannels(
        @Query("type") type: Int,
        @Query("videoId") videoId: Int,
        @Query("page") page: Int,
    ): ApiResponse<List<DeviceInfo>>

    // ---- reminders

    @FormUrlEncoded
    @POST("api/v1/reminder/follow")
    suspend fun follow(@Field("videoId") videoId: Int, @Field("type") type: String?): ApiResponse<Int>

    /**
     * Mirrors follow; a null type is dropped from the form, and both calls answer an Int.
     */
    @FormUrlEncoded
    @POST("api/v1/reminder/unfollow")
    suspend fun unfollow(@Field("videoId") videoId: Int, @Field("type") type: String?): ApiResponse<Int>

    /** Null fields clear every reminder of the caller. */
    @FormUrlEncoded
    @POST("api/v1/reminder/clear")
    suspend fun clearReminder(@Field("videoId") videoId: Int?, @Field("type") type: String?): ApiResponse<Int>

    /**
     * listType picks which reminder list is paged; the rows come back as DetailItem.
     */
    @GET("api/v1/reminder/list")
    suspend fun getReminderList(
        @Query("listType") listType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<List<DetailItem>>

    /**
     * Answers a count for the given type.
     */
    @GET("api/v1/reminder/new-count")
    suspend fun getReminderNewCount(@Query("type") type: Int): ApiResponse<Int>

    // ---- feedback

    /** [data] is the feedback as one JSON object (content, urls, video, ...). */
    @FormUrlEncoded
    @POST("api/v1/feedback")
    suspend fun saveFeedback(
        @Header("token") authToken: String,
        @Field("data") data: String,
        @Field("deviceId") deviceId: String,
    ): ApiResponse<Int>

    /**
     * Paged by page alone, with no size sent.
     */
    @GET("api/v1/feedback/list")
    suspend fun getFeedbackList(@Query("page") page: Int): ApiResponse<List<BadgeItem>>

    /**
     * The messages of the single feedback thread named by feedbackId.
     */
    @GET("api/v1/feedback/messages")
    suspend fun getFeedbackMessages(@Query("feedbackId") feedbackId: Int): ApiResponse<List<FeedItem>>

    /**
     * Any of content, imgUrl or videoUrl that is null is left out of the form, so a message can
     * carry just text or just media.
     */
    @FormUrlEncoded
    @POST("api/v1/feedback/message")
    suspend fun sendFeedbackMessage(
        @Field("feedbackId") feedbackId: Int,
        @Field("content") content: String?,
        @Field("imgUrl") imgUrl: String?,
        @Field("videoUrl") videoUrl: String?,
    ): ApiResponse<Int>

    @Multipart
    @POST("api/v1/upload")
    suspend fun upload(@Part file: MultipartBody.Part, @Part("text") text: RequestBody?): ApiResponse<UploadResponse>

    // ---- account

    /** The captcha picture (PNG); the answer also sets the session cookie it belongs to. */
    @GET("api/v1/account/captcha")
    fun getCaptcha(): Call<ResponseBody>

    /** Sends a code to [emailAddress]; [subject] is the scene, [body] the captcha text. */
    @FormUrlEncoded
    @POST("api/v1/account/email-code")
    suspend fun sendEmail(
        @Field("email") emailAddress: String?,
        @Field("scene") subject: String?,
        @Field("captcha") body: String?,
    ): ApiResponse<Boolean>

    /**
     * Sends the account and password as form fields and answers the signed-in UserInfo.
     */
    @FormUrlEncoded
    @POST("api/v1/account/login")
    suspend fun login(@Field("account") account: String, @Field("password") password: String): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST("api/v1/account/register")
    suspend fun register(@Field("account") account: String, @Field("password") password: String): ApiResponse<UserInfo>

    /**
     * Signs in with an account and a code instead of a password.
     */
    @FormUrlEncoded
    @POST("api/v1/account/login-code")
    suspend fun loginByCode(@Field("account") account: String, @Field("code") code: String): ApiResponse<UserInfo>

    /**
     * A null type is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/v1/account/password/reset")
    suspend fun resetPassword(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("code") code: String,
        @Field("type") type: String?,
    ): ApiResponse<Boolean>

    /**
     * No account field is sent; the only identity on the request is the headers that
     * HeaderInterceptor adds.
     */
    @FormUrlEncoded
    @POST("api/v1/account/password/change")
    suspend fun changePassword(@Field("old") oldPassword: String, @Field("new") newPassword: String): ApiResponse<Boolean>

    /**
     * Answers a UserInfo, as the sign-in calls do.
     */
    @FormUrlEncoded
    @POST("api/v1/account/email/check")
    suspend fun checkEmail(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String,
    ): ApiResponse<UserInfo>

    /**
     * A null extra is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/v1/account/bind")
    suspend fun bindAccount(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("code") code: String,
        @Field("extra") extra: String?,
    ): ApiResponse<UserInfo>

    /**
     * AppServices.googleLogin passes its id and token through the repository unchanged.
     */
    @FormUrlEncoded
    @POST("api/v1/account/google")
    suspend fun googleLogin(@Field("id") id: String, @Field("token") token: String): ApiResponse<UserInfo>

    /**
     * The signed-in user's info, as opposed to the guest account from getTouristInfo below.
     */
    @GET("api/v1/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    @GET("api/v1/user/tourist")
    suspend fun getTouristInfo(): ApiResponse<UserInfo>

    /**
     * A null key is dropped; the rows share the ReminderItem shape used by getConfigItems.
     */
    @GET("api/v1/user/settings")
    suspend fun getUserSettings(@Query("type") type: String, @Query("key") key: String?): ApiResponse<List<ReminderItem>>

    /** [data] is the settings as one JSON list of {key, type, value}. */
    @FormUrlEncoded
    @POST("api/v1/user/settings")
    suspend fun saveUserSetting(@Field("data") data: String): ApiResponse<String>

    // ---- check-in

    /** The server answers for the session's user; [userId] is only sent along. */
    @GET("api/v1/checkin/log")
    suspend fun getCheckInLog(@Query("userId") userId: String): ApiResponse<List<ItemModel>>

    /** [date] is yyyyMMdd; [mode] 0 checks in today, any other makes up a missed day. */
    @FormUrlEncoded
    @POST("api/v1/checkin")
    suspend fun checkIn(@Field("date") date: String, @Field("mode") mode: Int): ApiResponse<FamilyCapacity>

    /**
     * Lists the rewards that check-ins can earn, while getCheckInReceivedReward lists the ones
     * already received.
     */
    @GET("api/v1/checkin/reward-config")
    suspend fun getCheckInRewardConfig(): ApiResponse<List<RewardItem>>

    @GET("api/v1/checkin/received-reward")
    suspend fun getCheckInReceivedReward(): ApiResponse<List<RewardItem>>

    // ---- VIP, orders and family

    /** [type] "individual", "family" or null for all. */
    @GET("api/v1/vip/schemes")
    suspend fun getVipSchemes(@Query("force") force: Int, @Query("type") type: String?): ApiResponse<List<ProductItem>>

    /**
     * A null language is dropped from the form, and cache is sent as a plain Int.
     */
    @FormUrlEncoded
    @POST("api/v1/order/create")
    suspend fun createOrder(
        @Field("productId") productId: String,
        @Field("language") language: String?,
        @Field("cache") cache: Int,
    ): ApiResponse<CreateOrderResponse>

    /** Reports the store's purchase for the server's [orderId]; the server answers whether it was paid. */
    @FormUrlEncoded
    @POST("api/v1/order/verify")
    suspend fun verifyOrder(
        @Field("orderId") orderId: String,
        @Field("purchaseToken") purchaseToken: String?,
    ): ApiResponse<Any>

    /**
     * Takes no arguments and answers only whether it succeeded.
     */
    @POST("api/v1/vip/transform")
    suspend fun transformVip(): ApiResponse<Boolean>

    @GET("api/v1/family/info")
    suspend fun getFamilyInfo(): ApiResponse<FamilyInfo>

    /**
     * The Int type picks which member list comes back.
     */
    @GET("api/v1/family/members")
    suspend fun getFamilyMembers(@Query("type") type: Int): ApiResponse<List<FamilyInvite>>

    /**
     * Answers a String built from the given code.
     */
    @FormUrlEncoded
    @POST("api/v1/family/invite")
    suspend fun inviteFamily(@Field("code") code: String): ApiResponse<String>

    /**
     * A GET with the same code that joinFamily takes, so a code can be checked before joining.
     */
    @GET("api/v1/family/join-check")
    suspend fun checkJoinFamily(@Query("code") code: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/v1/family/join")
    suspend fun joinFamily(@Field("code") code: String): ApiResponse<String>

    /**
     * Needs the family's id, which getFamilyInfo can supply.
     */
    @FormUrlEncoded
    @POST("api/v1/family/quit")
    suspend fun quitFamily(@Field("familyId") familyId: Int): ApiResponse<Boolean>

    /**
     * Takes no arguments; the family is not named in the request.
     */
    @POST("api/v1/family/dissolve")
    suspend fun dissolveFamily(): ApiResponse<Boolean>
}
