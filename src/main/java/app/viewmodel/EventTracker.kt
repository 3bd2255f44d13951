/*
 * Builds analytics events and sends each one to several sinks. Every track method picks an event
 * name, usually a fixed prefix plus a caller-supplied step or type, and a parameter map, then
 * hands both to logEvent. logEvent adds a shared block of device, app, user and install fields. It
 * then sends the result to Singular, to the backend through AppServices in a background coroutine,
 * and to Facebook and Firebase as a Bundle. Device and install values are read once, when the
 * object is first used, and are shared by all events; a name filter decides which events reach
 * Firebase.
 */
package app.viewmodel

import app.analytics.AnalyticsProvider as FirebaseAnalyticsProvider
import android.os.Build
import android.os.Bundle
import app.model.ads.MainApplication
import app.net.repository.AppServices
import app.net.repository.LogEventRequest
import com.apkfuns.logutils.LogUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.singular.sdk.Singular
import app.crash.CrashReporter
import device.AndroidIdHelper
import app.download.DownloadItem
import app.entity.ProductItem
import app.util.JsonUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import response.SuccessResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object EventTracker {
    /** The tracker itself, for the callers that reach it as EventTracker.instance. */
    @JvmStatic
    val instance get() = this
    /**
     * Read once from storage at object initialisation; later writes to "_preInstall" are not seen
     * by events.
     */
    val preInstall: String? = UserPreferences.mmkv.getString("_preInstall", "")
    /**
     * Copied from UserPreferences when the object is initialised, so it stays at that value unless
     * reassigned here.
     */
    var gaid = UserPreferences.gaid
    var deviceId = UserPreferences.deviceId
    val androidVersionCode = Build.VERSION.SDK_INT
    val androidVersionName = Build.VERSION.RELEASE
    val androidBrand = Build.BRAND
    val androidModel = Build.MODEL
    val packageName = MainApplication.instance.packageName
    val firebaseAnalytics by lazy { FirebaseAnalyticsProvider.getInstance() }

    // Stored app language if set, otherwise the one reported by LanguageUtil
    var language: String =
        UserPreferences.appLanguage?.takeIf { it.isNotBlank() } ?: LocaleUtils.currentLocale() ?: ""
    var installReferrer = UserPreferences.installReferrer
    var installVersion = UserPreferences.installVersion
    var installTime = UserPreferences.installTime
    var installClickTime = UserPreferences.installClickTime
    /**
     * Created on first use, which is the first logEvent call.
     */
    val facebookEvents by lazy { com.facebook.appevents.m_2(MainApplication.instance) }
    /**
     * Checked once on first use and cached; it is true only when Play services report SUCCESS, and
     * any other result gives false.
     */
    val supportGoogle by lazy {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MainApplication.instance) == ConnectionResult.SUCCESS
    }
    /**
     * Short zone name with daylight=true, rendered in the Chinese locale and cached for the
     * process.
     */
    val timeZone by lazy { TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.CHINESE) }

    fun trackLogin(loginType: String) {
        logEvent("login", hashMapOf("login_type" to loginType), null)
    }

    /**
     * The event name is "play_" plus type, so type "start" gives "play_start", which also passes
     * the Firebase filter.
     */
    fun trackPlay(
        seriesId: String,
        videoId: Int,
        type: String,
        playUrl: String = "",
        errorCode: Int = -1,
        serverName: String,
        noAdWatch: Boolean? = null
    ) {
        logEvent(
            "play_${type}",
            hashMapOf<String, Any?>().apply {
                put("series_id", seriesId)
                put("video_id", videoId)
                // With the default -1, or with 0, no error_code is sent; only positive codes are
                // included.
                if (errorCode > 0) put("error_code", errorCode)
                if (playUrl.isNotEmpty()) put("play_url", playUrl)
                put("server_name", serverName)
                noAdWatch?.let { put("no_ad_watch", it) }
            }
        )
    }

    fun trackDownload(step: String, item: DownloadItem?, errorMsg: String?) {
        logEvent(
            "download_${step}",
            linkedMapOf<String, Any?>().apply {
                put("step", step)
                errorMsg?.let { put("error_msg", it) }
                item?.apply {
                    put("video_id", videoId)
                    put("video_title", videoTitle)
                    put("video_url", videoUrl)
                    put("video_clarity", videoClarity)
                    // season and eps are sent only for TV items, so other items carry is_tv=false
                    // alone.
                    put("is_tv", isTv)
                    if (isTv) {
                        put("season", season)
                        put("eps", eps)
                    }
                }
            }
        )
    }

    fun trackCast(
        platform: String,
        step: String,
        videoId: Int,
        videoTitle: String?,
        videoUrl: String?,
        errorMsg: String? = null,
    ) {
        logEvent(
            "cast_${step}",
            linkedMapOf<String, Any?>().apply {
                put("platform", platform)
                put("step", step)
                put("video_id", videoId)
                put("video_title", videoTitle)
                put("video_url", videoUrl)
                errorMsg?.let { put("error_msg", it) }
            }
        )
    }

    fun trackPlayLive(liveId: Int, seriesId: String, type: String) {
        logEvent(
            "play_live_${type}",
            hashMapOf<String, Any?>().apply {
                put("series_id", seriesId)
                put("live_id", liveId)
            }
        )
    }

    fun trackPlayShort(videoId: String, type: String, id: String, videoTitle: String) {
        logEvent(
            "play_short_${type}",
            linkedMapOf<String, Any?>().apply {
                put("video_id", videoId)
                put("id", id)
                put("video_title", videoTitle)
            }
        )
    }

    fun trackClickAd(what: String, adInfo: String?) {
        logEvent(
            "click_ad",
            hashMapOf<String, Any?>("what" to what).apply { adInfo?.let { put("ad_info", it) } },
            null
        )
    }

    fun trackClick(what: String, map: Map<String, Any?>?) {
        logEvent(
            "click_${what}",
            HashMap<String, Any?>().apply {
                put("what", what)
                map?.let { this.putAll(it) }
            }
        )
    }

    fun trackShowAd(what: String, step: String, adInfo: String? = null) {
        logEvent(
            "show_ad_${what}",
            hashMapOf<String, Any?>().apply {
                put("what", what)
                put("step", step)
                adInfo?.let { put("ad_info", it) }
            }
        )
    }

    fun trackSearch(keywords: String?, type: String, clickTitle: String?, clickId: Int?) {
        logEvent(
            "search_${type}",
            hashMapOf<String, Any?>().apply {
                // keywords is stored even when null; logEvent then leaves null values out of the
                // Bundle.
                put("keywords", keywords)
                clickTitle?.let { put("click_title", it) }
                clickId?.let { put("click_id", it) }
            }
        )
    }

    fun trackShare(from: String, seriesId: String?, videoId: Int?) {
        logEvent(
            "share_${from}",
            HashMap<String, Any?>().apply {
                put("from", from)
                seriesId?.let { put("series_id", it) }
                videoId?.let { put("video_id", it) }
            }
        )
    }

    /**
     * This is the only track method here that passes a caller's callback through to the backend
     * result.
     */
    fun trackLiveTime(eventId: String, time: String, callback: ((Boolean) -> Unit)?) {
        logEvent(
            "live_time",
            linkedMapOf<String, Any?>().apply {
                put("event_id", eventId)
                put("time", time)
            },
            callback
        )
    }

    fun trackInDetailPageTime(seriesId: String, id: Int, type: Int, time: String) {
        logEvent(
            "in_detail_page_time",
            linkedMapOf<String, Any?>().apply {
                put("series_id", seriesId)
                put("id", id)
                // Only 0 maps to "video"; any other value, such as 1 or 2, is reported as "live".
                put("type", if (type == 0) "video" else "live")
                put("time", time)
            }, null
        )
    }

    fun trackPurchase(bean: ProductItem, step: String, errorMsg: String?) {
        // With step "success" the name becomes "purchase_success", which makes logEvent add a
        // numeric "value" from price.
        logEvent(
            "purchase_${step}",
            hashMapOf<String, Any?>().apply {
                put("step", step)
                put("scheme_id", bean.id)
                put("title", bean.name)
                put("sku", bean.productId)
                put("price", bean.price)
                errorMsg?.let { put("error_msg", it) }
            }
        )
    }

    fun trackFirebaseMessage(bundle: Bundle?, step: String) {
        logEvent(
            "firebase_msg_${step}",
            linkedMapOf<String, Any?>().apply {
                put("step", step)
                bundle?.keySet()?.forEach {
                    // Only String, Int, Long, Double and Float values are copied; other types are
                    // dropped. Keys that match a common field are later overwritten by logEvent.
                    bundle[it]?.let { value ->
                        (value as? Any)?.let { v ->
                            when (v) {
                                is String, is Int, is Long, is Double, is Float -> put(it, v)
                                else -> null
                            }
                        }
                    }
                }
            }
        )
    }

    fun trackInPage(page: String, map: Map<String, Any?>?) {
        logEvent(
            "in_page_${page}",
            hashMapOf<String, Any?>().apply {
                put("page", page)
                // Caller keys are added after "page", so a "page" entry in the map overrides the
                // argument.
                map?.let { putAll(it) }
            }
        )
    }

    fun logEvent(name: String, params: Map<String, Any?>? = null, callback: ((Boolean) -> Unit)? = null) {
        // Works on a copy, so the caller's map is never changed. Common fields written below
        // replace any caller key with the same name.
        val map = params?.toMutableMap() ?: linkedMapOf<String, Any?>()

        MainViewModel.viewModel.userBeanState.value.let {
            // A userId of 0 or less leaves user_id out entirely.
            if (it.userId > 0) map["user_id"] = it.userId
        }
        map["package_name"] = packageName
        map["android_id"] = AndroidIdHelper.getAndroidId()
        map["android_version_code"] = androidVersionCode
        map["android_version_name"] = androidVersionName
        map["android_brand"] = androidBrand
        map["android_model"] = androidModel
        map["device_id"] = deviceId
        map["gaid"] = gaid
        map["i_version"] = 2009
        map["app_version_name"] = "1.1.4"
        map["app_version_code"] = 114
        map["language"] = language
        map["time_zone"] = timeZone
        map["support_google"] = supportGoogle
        map["is_a"] = MainViewModel.viewModel.isAState.value
        map["debug"] = false
        map["pre_install"] = preInstall
        map["current_time"] = System.currentTimeMillis()
        val currentTime = System.currentTimeMillis().toString()
        // Formats the current time as "yyyy-MM-dd HH:mm:ss" in the device's default zone and
        // locale.
        val dateString = if (currentTime == "0") {
            ""
        } else {
            val date = Date(currentTime.toLong())
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(date)
        }
        map["current_date"] = dateString

        // The four install fields are sent together, and only when a referrer has been stored.
        if (installReferrer.isNotBlank()) {
            map["install_referrer"] = installReferrer
            map["install_version"] = installVersion
            map["install_time"] = installTime
            map["install_click_time"] = installClickTime
        }
        try {
            // A failure here is logged and reported without being rethrown, so the backend,
            // Facebook and Firebase steps still run.
            if (!name.startsWith("firebase_msg")) {
                Singular.eventJSON(name, JSONObject(map))
            }
        } catch (e: Throwable) {
            LogUtils.w(e)
            recordException(e)
        }
        // Report to the backend; the callback receives whether the request succeeded
        GlobalScope.launch {
            // Runs in GlobalScope, which is tied to no lifecycle; the callback is invoked on that
            // coroutine's thread, not the main thread.
            val adapter = JsonUtil.adapter(Map::class.java)
            val response =
                AppServices.instance.send(LogEventRequest(name, adapter.toJson(map), null))
            callback?.invoke(response is SuccessResponse<*>)
        }

        val bundle = Bundle()

        map.keys.forEach {
            // Null values are skipped. Only Int, Double and Float keep their types; Long and
            // Boolean become strings, so current_time is sent as its digits and support_google as
            // "true" or "false".
            val value = map[it] ?: return@forEach

            when (value) {
                is Int -> bundle.putInt(it, value)
                is Double -> bundle.putDouble(it, value)
                is Float -> bundle.putFloat(it, value)
                else -> bundle.putString(it, value.toString())
            }
        }
        // Facebook app events; registration is sent under Facebook's standard event name
        val facebookEventName = if ("register" == name) "fb_mobile_complete_registration" else name
        facebookEvents.a.d(bundle, facebookEventName)

        // "value" is added after the Facebook call, so only the Firebase call sees it. A price of
        // 4.99 becomes the string "4.99" and then the double 4.99.
        if (name == "purchase_success") {
            bundle.putDouble("value", map["price"].toString().toDouble())
        }

        try {
            if (shouldLogToFirebase(name)) {
                // Spaces become underscores, so "in_page_my list" is logged as "in_page_my_list".
                firebaseAnalytics.logEvent(name.replace(" ", "_", false), bundle)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun recordException(e: Throwable) {
        CrashReporter.getInstance().recordException(e)
    }

    /**
     * && binds tighter than ||, so the play rule is a single term: "play_start" and "play_live_x"
     * pass, "play_progress_x" fails. Of the search events, only "search_no_data" passes.
     */
    fun shouldLogToFirebase(s: String): Boolean {
        return s.startsWith("in_page")
                || s.startsWith("show_ad")
                || s.startsWith("purchase")
                || s.startsWith("login")
                || s.startsWith("register")
                || s.startsWith("play") && !s.startsWith("play_progress")
                || s == "search_no_data"
    }

}
