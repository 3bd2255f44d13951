/*
 * Applies a fetched remote configuration. The success callback wired by ConfigRequestLauncher
 * turns the raw list into a string-keyed map and copies each entry into UserPreferences. It then
 * derives the view model's LiveData flags from those freshly written preferences, so the
 * preference writes must come first. It may start a dialog fetch through launchRequestOnIO, then
 * records reminderRequest as a success and reports true to onFinished; PurchaseFailureHandler
 * reports false on the error path.
 */
package app.viewmodel

import app.model.ReminderItem
import app.util.EmailValidator
import app.util.LiveDataUtils
import app.request.ConfigState
import request.launchRequestOnIO

internal class ConfigApplier(
    private val viewModel: MainViewModel,
    private val onFinished: ((Boolean) -> Unit)?,
) : Function1<List<Any>?, Unit> {
    override fun invoke(configList: List<Any>?) {
        // A null list skips every update, yet onFinished below still receives true.
        if (configList != null) {
            // A missing key reads as null, which each line below turns into its own default.
            val adList = ReminderItem.toMap(configList)
            // Unlike the parseInt reads, a missing or non-numeric value falls back to 20, e.g.
            // "abc" gives 20 and "5" gives 5.
            UserPreferences.showRewardedAdCd = adList["show_rewarded_ad_cd"]?.toIntOrNull() ?: 20
            UserPreferences.inDetailAdCd = EmailValidator.parseInt(adList["in_detail_ad_cd"])
            UserPreferences.inForegroundAdCd = EmailValidator.parseInt(adList["in_foreground_ad_cd"])
            // Flags compared with != "0" default to on: a missing key gives null, and null != "0"
            // is true, so only an explicit "0" disables them.
            UserPreferences.isShowPauseVideoAd = adList["show_pause_video_ad"] != "0"
            UserPreferences.isShowShortVideoAd = adList["show_short_video_ad"] != "0"
            UserPreferences.isShowVideoListAd = adList["show_video_list_ad"] != "0"
            UserPreferences.showHomeBannerAd = adList["show_home_banner_ad"] != "0"
            UserPreferences.showHorPlayerBannerAd = adList["show_hor_player_banner_ad"] != "0"
            UserPreferences.enableVip = adList["enable_vip"] != "0"
            UserPreferences.enableAd = adList["enable_ad"] != "0"
            UserPreferences.forceVipTime = EmailValidator.parseInt(adList["force_vip_time"])
            UserPreferences.lostUrl = adList["lost_url"] ?: ""
            UserPreferences.telegramGroup = adList["telegram_group"] ?: ""
            UserPreferences.privacyPolicyUrl = adList["privacy_policy"] ?: ""
            // Once vip status has been checked, this flag keeps its earlier value instead of
            // following the server.
            if (!UserPreferences.vipStatus.isVipChecked()) UserPreferences.shouldShowVipDialogAfterHideAd =
                adList["show_vip_dialog_after_hide_ad"] == "1"
            UserPreferences.freeCastCount = EmailValidator.parseInt(adList["free_cast_count"])
            UserPreferences.freeDownloadCount = EmailValidator.parseInt(adList["free_download_count"])
            UserPreferences.noAdStartAppCount = EmailValidator.parseInt(adList["no_ad_start_app"])
            UserPreferences.noAdWatchCount = EmailValidator.parseInt(adList["no_ad_watch_count"])
            UserPreferences.searchHint = adList["search_hint"] ?: ""
            UserPreferences.bSearchKey = adList["b_search_key"]
            // 分享
            UserPreferences.isShowShare = adList["show_share"] == "1"
            UserPreferences.allowNoShareWatchCount = EmailValidator.parseInt(adList["no_share_watch_count"])
            UserPreferences.needShareCountOneDay = EmailValidator.parseInt(adList["need_share_count_one_day"])
            // Multiplying by 60000L yields a Long, e.g. 5 becomes 300000, so large values do not
            // overflow Int arithmetic.
            UserPreferences.showShareTime = EmailValidator.parseInt(adList["share_time"]) * 60000L
            UserPreferences.shareContent = adList["share_content"] ?: ""
            UserPreferences.shareImgUrl = adList["share_img_url"] ?: ""
            UserPreferences.isShowPraise = adList["show_praise"] == "1"
            UserPreferences.showPraiseTime = EmailValidator.parseInt(adList["praise_schedule"])
            // 短视频
            UserPreferences.isShowShortVideo = adList["show_short_video"] == "1"
            // 直播
            UserPreferences.isShowLive = adList["show_live"] == "1"
            // 语言设置
            UserPreferences.defaultLanguage = adList["default_language"] ?: "English"
            // An empty string survives the Elvis operator, so the check below maps "" to "auto" as
            // well.
            UserPreferences.playClarityDefault = adList["play_clarity_default"] ?: "auto"
            if (UserPreferences.playClarityDefault.isEmpty()) {
                UserPreferences.playClarityDefault = "auto"
            }
            UserPreferences.playBufferNum = EmailValidator.parseInt(adList["play_buffer_num"])
            UserPreferences.updateLanguageTime = EmailValidator.parseInt(adList["update_subtitle_time"])
            UserPreferences.appSupportLanguage = adList["supported_languages"]
            UserPreferences.familyVipMemberCount = EmailValidator.parseInt(adList["client_num"])
            UserPreferences.watchAdCheckIn = EmailValidator.parseInt(adList["watch_ad_check_in"]) != 0
            UserPreferences.showHomeCheckIn = EmailValidator.parseInt(adList["show_home_check_in"]) != 0
            UserPreferences.bufferTimeOut = EmailValidator.parseInt(adList["buffer_time_out"])
            UserPreferences.animationGuideEnable = EmailValidator.parseInt(adList["animation_guide_enable"]) != 0
            UserPreferences.animationGuideUrl = adList["animation_guide_url"] ?: ""
            UserPreferences.animationGuideCover = adList["animation_guide_cover"] ?: ""
            UserPreferences.animationGuideDialogCover = adList["animation_guide_dialog_cover"] ?: ""
            UserPreferences.animationGuideIcon = adList["animation_guide_icon"] ?: ""
            UserPreferences.animationGuideTitle = adList["animation_guide_title"] ?: ""
            UserPreferences.animationGuideDes = adList["animation_guide_des"] ?: ""
            UserPreferences.animationGuideBtn = adList["animation_guide_btn"] ?: ""
            UserPreferences.forbidWatchAnimation = EmailValidator.parseInt(adList["forbid_watch_animation"]) != 0
            UserPreferences.enableGoogleCast = EmailValidator.parseInt(adList["enable_google_cast"]) != 0
            // Applied only for a non-blank value with exactly three comma-separated parts, e.g.
            // "a,b,c" sets name, package and receiver name in that order, while "a,b" leaves all
            // three unchanged.
            adList["cast_args"]?.let {
                if (it.isBlank()) return@let
                val args = it.split(",")
                if (args.size == 3) {
                    args.getOrNull(0)?.let { appName -> UserPreferences.castAppName = appName }
                    args.getOrNull(1)?.let { appPackage -> UserPreferences.castAppPackage = appPackage }
                    args.getOrNull(2)?.let { receiverAppName ->
                        UserPreferences.castReceiverAppName = receiverAppName
                    }
                }
            }
            // Reads the same key as bSearchKey above, so both hold the same value.
            viewModel.cachedToken = adList["b_search_key"]
            viewModel.userIdLiveData.value = UserPreferences.lostUrl
            // True only when lostUrl, just copied into userIdLiveData, is non-empty and
            // showHomeLostUrl, which this method does not set, is already true.
            LiveDataUtils.setValue(
                viewModel.loginStateLiveData,
                !viewModel.userIdLiveData.value.isNullOrEmpty() && UserPreferences.showHomeLostUrl
            )
            LiveDataUtils.setValue(viewModel.vipStateLiveData, UserPreferences.isShowShortVideo)
            LiveDataUtils.setValue(viewModel.autoRenewLiveData, UserPreferences.isShowLive)
            LiveDataUtils.setValue(viewModel.isLoginState, UserPreferences.enableVip)
            LiveDataUtils.setValue(viewModel.autoRenewState, UserPreferences.showHomeCheckIn)
            // True only for a non-VIP user while ads are enabled.
            LiveDataUtils.setValue(
                viewModel.vipFlagState,
                !viewModel.userBeanState.value.isVip() && UserPreferences.enableAd
            )
            // Runs only when both the local guide flag and the server's enable_vip allow it.
            if (UserPreferences.isShowVipGuide && UserPreferences.enableVip) {
                if (adList["show_vip_guide"] == "1") {
                    // Sets the reminder only if nothing has been posted yet, so an existing value
                    // is kept.
                    if (viewModel.reminderLiveData.value == null) {
                        viewModel.reminderLiveData.value = true
                    }
                } else if (viewModel.startupMode == 1) {
                    viewModel.startupMode = 0
                    if (viewModel.startupMode == 0) {
                        viewModel.launchRequestOnIO(DialogFetchRoutine(activationFlowType = 1), RequestIoSetup(viewModel))
                    }
                }
            }
            // Marked only after all values are applied; PurchaseFailureHandler writes Error(3,
            // null) to the same field on failure.
            viewModel.reminderRequest = ConfigState.Success(0)
        }
        onFinished?.invoke(true)
    }
}
