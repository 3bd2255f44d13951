/*
 * Polls every 5 s until userRepository is true, then waits 3 s per interstitial load failure, at
 * most 30 s, and loads one interstitial.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试插屏广告 */
suspend fun CoroutineScope.retryLoadInterstitialAd() {
    while (isActive) {
        // A null value counts as not ready, so polling continues.
        if (MainViewModel.viewModel.userRepository.value == true) {
            delay(minOf(AdUtil.interstitialLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("interstitialRetryTimes = ${AdUtil.interstitialLoadFailCount}")
            AdUtil.loadInterstitialAd()
            return
        }
        delay(5_000)
    }
}
