package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The ads' background loop that InitDelayAction starts and keeps in [AdUtil.autoRefreshJob]. It
 * starts the AppLovin SDK once with the keys and unit ids AdUtil holds (none are configured here:
 * the app's ad account can't be had, so every loader returns early or reports no fill), then every
 * 30 s, while ads are enabled, lets [AdUtil.autoRefreshAds] top up the ad slots.
 */
class AdKeyFetchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdUtil.sdk == null) {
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
