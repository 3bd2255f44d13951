/*
 * Polls every 5 s for userRepository to be true, backs off by the horizontal movie ad's failure
 * count, then reloads it once.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试横向影片广告 */
suspend fun CoroutineScope.retryMovieHorizontalAd() {
    while (isActive) {
        if (MainViewModel.viewModel.userRepository.value == true) {
            delay(minOf(AdUtil.movieHorizontalLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("movieHorizontalRetryTimes = ${AdUtil.movieHorizontalLoadFailCount}")
            AdUtil.loadMovieHorizontalNativeAd(null)
            // Each call makes one reload; further retries need a new call.
            return
        }
        delay(5_000)
    }
}
