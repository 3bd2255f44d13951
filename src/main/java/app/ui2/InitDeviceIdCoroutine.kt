package app.ui2

import app.viewmodel.DeviceIdSource
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the device id on the IO dispatcher, stores it and binds it when the current user id is 0. */
suspend fun initDeviceId() {
    // The load runs on the IO dispatcher. The assignments below resume on the caller's dispatcher.
    val s = withContext(Dispatchers.IO) { DeviceIdSource.load() }
    UserPreferences.deviceId = s
    // The id is bound only for user id 0. Other users only get it stored.
    if (MainViewModel.viewModel.userInfo.value.userId == 0) {
        MainViewModel.setThirdUserId(s)
    }
}
