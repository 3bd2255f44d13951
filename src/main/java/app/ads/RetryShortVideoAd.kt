/*
 * Waits for userRepository to be true, then backs off by the short video failure count before one
 * reload of that ad.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试短视频广告 */
suspend fun CoroutineScope.retryShortVideoAd() {
    while (isActive) {
        if (MainViewModel.viewModel.userRepository.value == true) {
            // Five failures wait 15 s before the reload.
            delay(minOf(AdUtil.shortVideoLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("shortVideoRetryTimes = ${AdUtil.shortVideoLoadFailCount}")
            AdUtil.loadShortVideoNativeAd()
            return
        }
        delay(5_000)
    }
}
