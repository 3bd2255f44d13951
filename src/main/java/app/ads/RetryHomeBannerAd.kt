/*
 * Once userRepository holds true, waits a delay scaled by the home banner failure count and then
 * reloads that ad once.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试首页横幅广告 */
suspend fun CoroutineScope.retryHomeBannerAd() {
    // 每 5 秒轮询一次，状态为 true 后按失败次数退避（最多 30 秒）再重新加载；协程取消则放弃
    while (isActive) {
        if (MainViewModel.viewModel.userRepository.value == true) {
            // A fail count of 4 waits 12 s; a count of 10 or more hits the 30 s cap.
            delay(minOf(AdUtil.homeBannerLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("homeBannerRetryTimes = ${AdUtil.homeBannerLoadFailCount}")
            AdUtil.loadHomeBannerNativeAd(null)
            return
        }
        delay(5_000)
    }
}
