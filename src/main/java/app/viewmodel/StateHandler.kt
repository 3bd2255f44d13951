/*
 * Reacts to a received ModInfo: it resets loading state when the info is missing or unflagged,
 * otherwise derives a target version and either starts a config download, launches a campaign
 * fetch with a download request builder, or stops loading when the stored config already matches.
 */
package app.viewmodel

import app.request.launch
import app.model.ModInfo
import app.request.launchRequest
import com.apkfuns.logutils.LogUtils

class StateHandler(
    private val owner: DownloadConfigViewModel,
    private val enabled: Boolean
) : (ModInfo?) -> Unit {
    override fun invoke(info: ModInfo?) {
        if (info == null || !info.isB) {
            MainViewModel.viewModel.loadingLiveData.value = true
            MainViewModel.viewModel.isFirstLoad = true
            DownloadConfigViewModel.resetState(owner)
            return
        }
        MainViewModel.viewModel.isFirstLoad = false
        // Adding e to 114000 gives the target, e.g. e = 5 yields 114005.
        val targetVersion = 114000 + info.e
        if (!UserPreferences.isInB && enabled) {
            // The !! throws if the mod is null.
            val mod = info.mod!!
            val installAwarded = UserPreferences.installAwarded
            LogUtils.i(Integer.valueOf(installAwarded))
            if (installAwarded == 0) {
                DownloadConfigViewModel.startConfigDownload(targetVersion, owner, mod)
            } else {
                owner.launchRequest(
                    { CampaignFetchRoutine().run() },
                    requestBuilder = RequestWithErrorSetup(targetVersion, owner, mod)
                )
            }
            return
        }
        // Download is skipped only when tb is set and the stored version equals the target and
        // exceeds 1000.
        if (UserPreferences.tb != null && UserPreferences.configVersion == targetVersion && UserPreferences.configVersion > 1000) {
            MainViewModel.viewModel.loadingLiveData.value = false
            DownloadConfigViewModel.resetState(owner)
            return
        }
        DownloadConfigViewModel.startConfigDownload(targetVersion, owner, info.mod!!)
    }
}
