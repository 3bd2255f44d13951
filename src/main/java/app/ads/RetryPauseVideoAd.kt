/*
 * Reloads the pause-video native ad once, after userRepository turns true and a failure-scaled
 * wait of up to 30 s.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试暂停视频广告 */
suspend fun CoroutineScope.retryPauseVideoAd() {
    // Cancelling the scope stops polling here or inside either delay.
    while (isActive) {
        if (MainViewModel.viewModel.userRepository.value == true) {
            delay(minOf(AdUtil.pauseVideoLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("pauseVideoRetryTimes = ${AdUtil.pauseVideoLoadFailCount}")
            AdUtil.loadPauseVideoNativeAd()
            return
        }
        delay(5_000)
    }
}
