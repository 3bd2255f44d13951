/*
 * Holds back reloading the vertical movie native ad until userRepository is true, backing off 3 s
 * per recorded failure.
 */
package app.ads

import app.viewmodel.MainViewModel
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** 重试竖向影片广告 */
suspend fun CoroutineScope.retryMovieVerticalAd() {
    while (isActive) {
        if (MainViewModel.viewModel.userRepository.value == true) {
            // Two failures wait 6 s; eleven still wait 30 s.
            delay(minOf(AdUtil.movieVerticalLoadFailCount * 3, 30) * 1000L)
            LogUtils.d("movieVerticalRetryTimes = ${AdUtil.movieVerticalLoadFailCount}")
            AdUtil.loadMovieVerticalNativeAd(null)
            return
        }
        delay(5_000)
    }
}
