package app.ads

import app.model.ReminderItem
import app.net.repository.AppServices
import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The ads' background loop that InitDelayAction starts and keeps in [AdUtil.autoRefreshJob]. It
 * fetches the ad keys from the server (the "a_key" config: the SDK key and the unit ids), starts
 * the AppLovin SDK once with them, then every 30 s, while ads are enabled, lets
 * [AdUtil.autoRefreshAds] top up the ad slots. Without keys every loader returns early.
 */
class AdKeyFetchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdUtil.sdk == null) {
            val keys = ReminderItem.toMap(AppServices.instance.fetchCommonConfig("a_key").data)
            AdUtil.sdkKey = keys["a_sdk_key"] ?: ""
            AdUtil.nativeAdUnitId = keys["a_native_id"] ?: ""
            AdUtil.bannerAdUnitId = keys["a_banner_id"] ?: ""
            AdUtil.interstitialAdUnitId = keys["a_iv_id"] ?: ""
            AdUtil.rewardedAdUnitId = keys["a_rv_id"] ?: ""
            AdUtil.mrecAdUnitId = keys["a_mrec_id"] ?: ""
            LogUtils.i("AdKeyFetch initSdk")
            AdUtil.initSdk()
        }
        while (scope.isActive) {
            delay(30_000)
            if (MainViewModel.viewModel.vipFlagState.value == true) {
                AdUtil.autoRefreshAds()
            }
        }
    }
}
