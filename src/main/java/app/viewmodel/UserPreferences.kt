package app.viewmodel

import app.model.ItemModel
import app.model.AccountStrings
import app.model.BannerInfo
import app.model.CategoryItem
import app.model.ConfigInfo
import app.model.FamilyInfo
import app.model.FilterOption
import app.entity.ProductItem
import model.UserInfo
import store.*
import app.ui3.MmkvStore
import app.net.repository.ApiPreferences
import app.net.repository.AppServices

object UserPreferences : MmkvStore() {
    // Private, so only members of this object can read it.
    var userInfo by ObjectPref("user_info", UserInfo::class.java, UserInfo())
    var deviceId by stringPref("", key = "device_id")
    var gaid by stringPref("", key = "gaid")
    var isInB by boolPref(false, key = "is_in_b")

    var lastTimeZone by nullableStringPref(key = null)

    /**
     * 热搜
     */
    var searchHots by ObjectPref("search_hots", ConfigInfo::class.java, ConfigInfo())

    /**
     * 類型分類列表信息
     */
    var genres by ListPref("genre", BannerInfo::class.java)
    var homeTabs by ListPref("home_tab", CategoryItem::class.java)
    var countries by ListPref("countries", FilterOption::class.java)

    /**
     * 簽到日志
     */
    var checkInLogs by DefaultListPref<ItemModel>()
    // Declared var, so callers can assign it through this object. Most entries here are val and
    // can only be read from this object.
    var checkInNotificationTopic by nullableStringPref(key = null)
    var enableCheckInNotification by intPref()
    var watchAdCheckIn by boolPref()
    var showHomeCheckIn by boolPref()

    /**
     * Vip 方案
     */
    var vipSchemes by ListPref("vip_schemes", ProductItem::class.java)
    var familySchemes by ListPref(null, ProductItem::class.java)
    var familyParam by ParcelPref(FamilyInfo::class.java)
    // Reads 5 until a value is stored.
    var familyVipMemberCount by intPref(5)

    var tb by ParcelPref(AccountStrings::class.java)

    /**
     * 配置版本
     */
    var configVersion by intPref()

    /**
     * 是否使用Vip
     */
    var enableVip by boolPref(true)

    /**
     * 是否使用广告
     */
    var enableAd by boolPref(true)

    /**
     * 强制Vip时间
     */
    var forceVipTime by intPref()


    /**
     * 搜索框默认展示文字
     */
    var searchHint by stringPref("", key = "search_hint")
    var bSearchKey by nullableStringPref(key = "b_search_key")
    var selectLang by stringPref("", key = "language")           /**用户选择环境语言*/
    var appLanguage by nullableStringPref(key = null)
    var autoHdReminder by boolPref(true)
    var appSupportLanguage by nullableStringPref(key = null)
    // Stored under "is_show_record", not under the property name.
    var showPlayRecord by boolPref(true, key = "is_show_record")
    var notShowDialogId by intPref(key = "not_show_dialog_id")
    var shouldShowVipDialogAfterHideAd by boolPref(true, key = "show_vip_dialog_after_hide_ad")
    var isShowVipGuide by boolPref(true, key = "show_vip_guide")

    var isShowShortVideo by boolPref(key = "show_short_video")
    var isShowLive by boolPref(key = "show_live")
    var liveTime by stringPref("", key = "live_time")
    /**广告相关*/
    val inDetailTime by nullableStringPref(key = "in_detail_time")
    var apiUrl by nullableStringPref(key = "api_url")
    // Defaults to 20. The two cooldowns below give no default on their own lines.
    var showRewardedAdCd by intPref(20, key = "show_rewarded_ad_cd")       /** 激励广告展示Cd时间 */
    var inDetailAdCd by intPref(key = "in_detail_ad_cd")                 /** 触发详情广告Cd时间 */
    var inForegroundAdCd by intPref(key = "in_foreground_ad_cd")         /** 触发前后台广告Cd时间 */
    var isShowPauseVideoAd by boolPref(true, key = "showPauseVideoAd")
    var isShowShortVideoAd by boolPref(true, key = "showShortVideoAd")
    var isShowVideoListAd by boolPref(true, key = "showVideoListAd")
    var showHomeBannerAd by boolPref(true)
    var showHorPlayerBannerAd by boolPref(true)
    // These two default to false, while the other ad switches above default to true.
    var aShowRvAd by boolPref(false)
    var aShowIvAd by boolPref(false)
    var showHomeLostUrl by boolPref(true, key = "show_home_lost_url")
    var lostUrl by stringPref("", key = "lost_url")

    var telegramGroup by stringPref("", key = "telegram_group")
    var privacyPolicyUrl by stringPref("", key = null)
    /** 引导好评 */
    var isPraiseFinish by boolPref(key = "praise_finish")
    var isShowPraise by boolPref(key = "show_praise")
    // Stored under "praise_schedule", not under the property name.
    var showPraiseTime by intPref(key = "praise_schedule")
    /** 引导分享 */
    var allowNoShareWatchCount by intPref(1)
    var needShareCountOneDay by intPref(1)
    val noShareWatchCount by intPref()
    var shareCountLastDay by intPref()

    val isFirstDetailShare by boolPref(true)        /** 视频详情页中分享功能是否第一次使用 */
    var isFirstMineShare by boolPref(true)

    var lastShareTime by longPref()

    var isShowShare by boolPref(key = "show_share")
    // 60 * 1000L is 60000, one minute when read as milliseconds. The L makes the product a Long,
    // matching longPref.
    var showShareTime by longPref(60 * 1000L, key = "show_share_time")
    var shareContent by stringPref("", key = "share_content")
    var shareImgUrl by stringPref("", key = null)
    var defaultLanguage by stringPref("English", key = "default_language")
    /** 默认画质 */
    var playClarityDefault by stringPref("auto", key = "play_clarity_default")
    /** 缓冲次数 */
    var playBufferNum by intPref(3, key = "play_buffer_num")
    // Stored under "update_subtitle_time", a name that differs from the property's. Renaming the
    // property leaves the stored entry alone, but editing the key string points it at a different
    // entry.
    var updateLanguageTime by intPref(72, key = "update_subtitle_time")
    /** 缓冲超时 */
    var bufferTimeOut by intPref(10, key = "buffer_time_out")
    var animationGuideEnable by boolPref(key = "animation_guide_enable")
    var animationGuideUrl by stringPref("", key = "animation_guide_url")
    var animationGuideCover by stringPref("", key = "animation_guide_cover")
    var animationGuideDialogCover by stringPref("", key = "animation_guide_dialog_cover")
    var animationGuideIcon by stringPref("", key = "animation_guide_icon")
    var animationGuideTitle by stringPref("", key = "animation_guide_title")
    var animationGuideDes by stringPref("", key = "animation_guide_des")
    var animationGuideBtn by stringPref("", key = "animation_guide_btn")
    var forbidWatchAnimation by boolPref(key = "forbid_watch_animation")
    var enableGoogleCast by boolPref()
    var castAppName by stringPref("Web Video Caster", key = null)
    var castReceiverAppName by stringPref("Web Video Caster Receiver", key = null)
    var castAppPackage by stringPref("com.instantbits.cast.webvideo", key = null)

    var installAwarded by intPref(key = "install_awarded")               //安装奖励状态
    var installReferrer by stringPref("", key = "install_referrer")       //安装来源
    var installVersion by stringPref("", key = "install_version")         //安装版本
    var installTime by longPref(key = "install_time")             //安装时间
    var installClickTime by longPref(key = "install_referrer_click_time") //点击安装时间
    var needResetInmobiUnifiedId by boolPref(true)

    // Defaults to -1, while the other counters in this block give no default. A never-written
    // value can then be told apart from a counted zero.
    var noAdStartAppCount by intPref(-1, key = "no_ad_start_app")           //不显示开屏广告的开屏计数
    var startAppCount by intPref(key = "start_app_count")           //开屏计数
    // The free allowance defaults to 1 and is paired with downloadCount below. The free cast
    // allowance and castCount follow the same pattern.
    var freeDownloadCount by intPref(1, key = "free_download_count")   //免费下载次数
    var downloadCount by intPref(key = "download_count")            //下载计数
    var freeCastCount by intPref(1, key = "free_cast_count")           //免费投屏次数
    var castCount by intPref(key = "cast_count")                   //投屏计数
    val watchedCount by intPref(key = "watched_count")             //播放视频数
    var noAdWatchCount by intPref(key = "no_ad_watch_count")         //不显示视频广告播放数

    /** The one store object, for callers that reach it as `UserPreferences.instance`. */
    @JvmField
    val instance: UserPreferences = this

    /** The stored user is signed in. Setting false signs out: the stored user becomes the signed-out default. */
    var isLogin: Boolean
        get() = userInfo.isLogin()
        set(value) {
            if (!value) userInfo = UserInfo()
        }

    /** The signed-in user's session token ("" when signed out). */
    val token: String get() = userInfo.getToken()

    /** The VIP state of the stored user, as the config reads it. */
    val vipStatus: VipStatus get() = VipStatus(userInfo)

    class VipStatus(private val user: UserInfo) {
        /** The VIP was confirmed on this device (see VipStatusHandler). */
        fun isVipChecked(): Boolean = user.isDeviceVip()
    }

    /** The time-zone push topic subscribed last (stored as lastTimeZone). */
    var lastTimeZoneTopic: String?
        get() = lastTimeZone
        set(value) {
            lastTimeZone = value
        }

    /** The push topic of the installed app version, or null before the install version is known. */
    fun getTopic(): String? =
        installVersion.takeIf { it.isNotBlank() }?.let { "V" + it.replace(Regex("[^a-zA-Z0-9_.~%-]"), "_") }

    /** The check-in reminder choice; 0 while the user has never picked one. */
    fun reminderTime(): Int = enableCheckInNotification

    fun isCheckInAdEnabled(): Boolean = watchAdCheckIn

    /** Rewarded ads are shown only while ads are on and the user is not VIP. */
    fun canShowRewardedAd(): Boolean = enableAd && !userInfo.isVip()

    /** The VIP products, first the one the guide prices. */
    val productItem: List<ProductItem> get() = vipSchemes.orEmpty()

    /** The config cached from the last download (the texts of face B). */
    val cachedConfig: AccountStrings? get() = tb

    val showMineRedDot by boolPref(false, key = "show_mine_red_dot")
    val autoPlayNext by boolPref(true, key = "auto_play_next")
    val enableFrequentlyAdInterval by boolPref(false, key = "enable_frequently_ad_interval")

    init {
        // The request layer reads the server address override and who is asking from here.
        AppServices.preferences = object : ApiPreferences {
            override val apiUrl: String? get() = UserPreferences.apiUrl
            override val token: String? get() = UserPreferences.userInfo.getToken()
            override val deviceId: String? get() = UserPreferences.deviceId
            override val gaid: String? get() = UserPreferences.gaid
            override val language: String? get() = UserPreferences.selectLang
        }
    }
}
