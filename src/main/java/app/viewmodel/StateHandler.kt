package app.viewmodel

import app.base.launch
import app.model.ModInfo
import app.request.launchRequest
import com.apkfuns.logutils.LogUtils

class StateHandler(
    private val owner: DownloadConfigViewModel,
    private val enabled: Boolean
) : (ModInfo?) -> Unit {
    override fun invoke(info: ModInfo?) {
        // Null info or a false isB shows loading, marks a first load and resets state.
        if (info == null || !info.isB) {
            AppConfig.loadingLiveData.value = true
            AppConfig.isFirstLoad = true
            DownloadConfigViewModel.resetState(owner)
            return
        }
        AppConfig.isFirstLoad = false
        // The target version is offset by 114000, so e = 5 gives 114005.
        val targetVersion = 114000 + info.e
        if (!AppPrefs.isInB && enabled) {
            val mod = info.mod!!
            val installAwarded = AppPrefs.installAwarded
            LogUtils.i(Integer.valueOf(installAwarded))
            // With installAwarded at 0 the config downloads directly; otherwise a campaign fetch
            // runs first.
            if (installAwarded == 0) {
                owner.launch(block = DownloadConfigBlock(targetVersion, owner, mod))
            } else {
                owner.launchRequest(
                    CampaignFetchRoutine(),
                    onSuccess = RequestWithErrorSetup(targetVersion, owner, mod)
                )
            }
            return
        }
        // The cached config is reused only when its stored version equals the target and exceeds
        // 1000.
        if (AppPrefs.cachedConfig != null && AppPrefs.configVersion2 == targetVersion && AppPrefs.configVersion2 > 1000) {
            AppConfig.loadingLiveData.value = false
            DownloadConfigViewModel.resetState(owner)
            return
        }
        DownloadConfigViewModel.startConfigDownload(targetVersion, owner, info.mod!!)
    }
}
