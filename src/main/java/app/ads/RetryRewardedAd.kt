/*
 * Retries the rewarded ad once userRepository is true, waiting 3 s per past load failure, never
 * more than 30 s.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试激励广告 */
suspend fun CoroutineScope.retryLoadRewardedAd() {
    while (isActive) {
        // False and null both fall through to another 5 s wait.
        if (MainViewModel.viewModel.userRepository.value == true) {
            delay(minOf(AdUtil.rewardedLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("rewardedRetryTimes = ${AdUtil.rewardedLoadFailCount}")
            AdUtil.loadRewardedAd()
            return
        }
        delay(5_000)
    }
}
