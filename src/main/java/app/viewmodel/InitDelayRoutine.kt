/*
 * Waits three minutes. If feedback is true and startTime is set, it tracks live time as now plus
 * offset minus startTime.
 */
package app.viewmodel

import kotlinx.coroutines.delay

class InitDelayRoutine {
    suspend fun run() {
        delay(3*60*1000L)
        if (MainViewModel.viewModel.feedbackLiveData.value == true && ConfigState.startTime != 0L) {
            EventTracker.trackLiveTime(ConfigState.url, (
                    System.currentTimeMillis() + ConfigState.offset -
                            ConfigState.startTime).toString(), null)
        }
    }
}
