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
import app.net.repository.ApiPreferences
import app.net.repository.AppServices

object UserPreferences : MmkvStore() {
    // Private, so only members of this object can read it.
    private val userInfo by ObjectPref("user_info", UserInfo::class.java, UserInfo())
    val deviceId by stringPref("", key = "device_id")
    val gaid by stringPref("", key = "gaid")
    val isInB by boolPref(false, key = "is_in_b")

    val lastTimeZone by nullableStringPref(key = null)

    /**
     * 热搜
     */
    private val searchHots by ObjectPref("search_hots", ConfigInfo::class.java, ConfigInfo())

    /**
     * 類型分類列表信息
     */
    val genres by ListPref("genre", BannerInfo::class.java)
    val homeTabs by ListPref("home_tab", CategoryItem::class.java)
    val countries by ListPref("countries", FilterOption::class.java)

    /**
     * 簽到日志
     */
    val checkInLogs by DefaultListPref<ItemModel>()
    // Declared var, so callers can assign it through this object. Most entries here are val and
    // can only be read from this object.
    var checkInNotificationTopic by nullableStringPref(key = null)
    val enableCheckInNotification by intPref()
    val watchAdCheckIn by boolPref()
    val showHomeCheckIn by boolPref()

    /**
     * Vip 方案
     */
    val vipSchemes by ListPref("vip_schemes", ProductItem::class.java)
    val familySchemes by ListPref(null, ProductItem::class.java)
    val familyParam by ParcelPref(FamilyInfo::class.java)
    // Reads 5 until a value is stored.
    val familyVipMemberCount by intPref(5)

    val tb by ParcelPref(AccountStrings::class.java)

    /**
     * 配置版本
     */
    val configVersion by intPref()

    /**
     * 是否使用Vip
     */
    val enableVip by boolPref(true)

    /**
     * 是否使用广告
     */
    val enableAd by boolPref(true)

    /**
     * 强制Vip时间
     */
    val forceVipTime by intPref()


    /**
     * 搜索框默认展示文字
     */
    val searchHint by stringPref("", key = "search_hint")
    val bSearchKey by nullableStringPref(key = "b_search_key")
    var selectLang by stringPref("", key = "language")           /**用户选择环境语言*/
    val appLanguage by nullableStringPref(key = null)
    val autoHdReminder by boolPref(true)
    val appSupportLanguage by nullableStringPref(key = null)
    // Stored under "is_show_record", not under the property name.
    val showPlayRecord by boolPref(true, key = "is_show_record")
    val notShowDialogId by intPref(key = "not_show_dialog_id")
    val shouldShowVipDialogAfterHideAd by boolPref(true, key = "show_vip_dialog_after_hide_ad")
    val isShowVipGuide by boolPref(true, key = "show_vip_guide")

    val isShowShortVideo by boolPref(key = "show_short_video")
    val isShowLive by boolPref(key = "show_live")
    var liveTime by stringPref("", key = "live_time")
    /**广告相关*/
    val inDetailTime by nullableStringPref(key = "in_detail_time")
    val apiUrl by nullableStringPref(key = "api_url")
    // Defaults to 20. The two cooldowns below give no default on their own lines.
    val showRewardedAdCd by intPref(20, key = "show_rewarded_ad_cd")       /** 激励广告展示Cd时间 */
    val inDetailAdCd by intPref(key = "in_detail_ad_cd")                 /** 触发详情广告Cd时间 */
    val inForegroundAdCd by intPref(key = "in_foreground_ad_cd")         /** 触发前后台广告Cd时间 */
    val isShowPauseVideoAd by boolPref(true, key = "showPauseVideoAd")
    val isShowShortVideoAd by boolPref(true, key = "showShortVideoAd")
    val isShowVideoListAd by boolPref(true, key = "showVideoListAd")
    val showHomeBannerAd by boolPref(true)
    val showHorPlayerBannerAd by boolPref(true)
    // These two default to false, while the other ad switches above default to true.
    val aShowRvAd by boolPref(false)
    val aShowIvAd by boolPref(false)
    val showHomeLostUrl by boolPref(true, key = "show_home_lost_url")
    val lostUrl by stringPref("", key = "lost_url")

    val telegramGroup by stringPref("", key = "telegram_group")
    val privacyPolicyUrl by stringPref("", key = null)
    /** 引导好评 */
    val isPraiseFinish by boolPref(key = "praise_finish")
    val isShowPraise by boolPref(key = "show_praise")
    // Stored under "praise_schedule", not under the property name.
    val showPraiseTime by intPref(key = "praise_schedule")
    /** 引导分享 */
    val allowNoShareWatchCount by intPref(1)
    val needShareCountOneDay by intPref(1)
    val noShareWatchCount by intPref()
    val shareCountLastDay by intPref()

    val isFirstDetailShare by boolPref(true)        /** 视频详情页中分享功能是否第一次使用 */
    val isFirstMineShare by boolPref(true)

    val lastShareTime by longPref()

    val isShowShare by boolPref(key = "show_share")
    // 60 * 1000L is 60000, one minute when read as milliseconds. The L makes the product a Long,
    // matching longPref.
    val showShareTime by longPref(60 * 1000L, key = "show_share_time")
    val shareContent by stringPref("", key = "share_content")
    val shareImgUrl by stringPref("", key = null)
    val defaultLanguage by stringPref("English", key = "default_language")
    /** 默认画质 */
    val playClarityDefault by stringPref("auto", key = "play_clarity_default")
    /** 缓冲次数 */
    val playBufferNum by intPref(3, key = "play_buffer_num")
    // Stored under "update_subtitle_time", a name that differs from the property's. Renaming the
    // property leaves the stored entry alone, but editing the key string points it at a different
    // entry.
    val updateLanguageTime by intPref(72, key = "update_subtitle_time")
    /** 缓冲超时 */
    val bufferTimeOut by intPref(10, key = "buffer_time_out")
    val animationGuideEnable by boolPref(key = "animation_guide_enable")
    val animationGuideUrl by stringPref("", key = "animation_guide_url")
    val animationGuideCover by stringPref("", key = "animation_guide_cover")
    val animationGuideDialogCover by stringPref("", key = "animation_guide_dialog_cover")
    val animationGuideIcon by stringPref("", key = "animation_guide_icon")
    val animationGuideTitle by stringPref("", key = "animation_guide_title")
    val animationGuideDes by stringPref("", key = "animation_guide_des")
    val animationGuideBtn by stringPref("", key = "animation_guide_btn")
    val forbidWatchAnimation by boolPref(key = "forbid_watch_animation")
    val enableGoogleCast by boolPref()
    val castAppName by stringPref("Web Video Caster", key = null)
    val castReceiverAppName by stringPref("Web Video Caster Receiver", key = null)
    val castAppPackage by stringPref("com.instantbits.cast.webvideo", key = null)

    val installAwarded by intPref(key = "install_awarded")               //安装奖励状态
    val installReferrer by stringPref("", key = "install_referrer")       //安装来源
    val installVersion by stringPref("", key = "install_version")         //安装版本
    val installTime by longPref(key = "install_time")             //安装时间
    val installClickTime by longPref(key = "install_referrer_click_time") //点击安装时间
    val needResetInmobiUnifiedId by boolPref(true)

    // Defaults to -1, while the other counters in this block give no default. A never-written
    // value can then be told apart from a counted zero.
    val noAdStartAppCount by intPref(-1, key = "no_ad_start_app")           //不显示开屏广告的开屏计数
    val startAppCount by intPref(key = "start_app_count")           //开屏计数
    // The free allowance defaults to 1 and is paired with downloadCount below. The free cast
    // allowance and castCount follow the same pattern.
    val freeDownloadCount by intPref(1, key = "free_download_count")   //免费下载次数
    val downloadCount by intPref(key = "download_count")            //下载计数
    val freeCastCount by intPref(1, key = "free_cast_count")           //免费投屏次数
    val castCount by intPref(key = "cast_count")                   //投屏计数
    val watchedCount by intPref(key = "watched_count")             //播放视频数
    val noAdWatchCount by intPref(key = "no_ad_watch_count")         //不显示视频广告播放数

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
