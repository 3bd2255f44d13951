/*
 * Uses the version check result to decide whether the config must be downloaded. A null or zero
 * result shows loading and resets the owner. Otherwise a new download starts unless a cached
 * config matches the mode.
 */
package app.viewmodel

class VersionCheckHandler(
    private val mode: Int,
    private val owner: DownloadConfigViewModel,
    private val url: String,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        if (result == null || result == 0) {
            MainViewModel.viewModel.loadingLiveData.value = true
            DownloadConfigViewModel.resetState(owner)
        } else {
            val tb = UserPreferences.tb
            val configVersion = UserPreferences.configVersion
            // For example, mode 1200 with cached version 1200 reuses the cache, while version 900
            // or a different mode downloads again.
            if (tb == null || configVersion != mode || configVersion <= 1000) {
                DownloadConfigViewModel.startConfigDownload(
                    mode,
                    owner,
                    url
                )
            } else { // cached config is still valid
                MainViewModel.viewModel.loadingLiveData.value = false
                DownloadConfigViewModel.resetState(owner)
            }
        }

    }
}
