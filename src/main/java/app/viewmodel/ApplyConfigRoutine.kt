package app.viewmodel

import app.model.AccountStrings

class ApplyConfigRoutine(
    private val config: AccountStrings?,
    private val mode: Int,
    private val owner: DownloadManager,
    private val url: String,
) {
    /**
     * Runs on Main, because it sets LiveData values directly.
     */
    fun run() {
        if (config != null) {
            UserPreferences.tb = config
            // Stores mode as the cached version, so the next VersionCheckHandler call with the
            // same mode reuses this config.
            UserPreferences.configVersion = mode
            var appLanguage = UserPreferences.appLanguage
            // Only fills an empty language; a language the user already chose is kept.
            if (appLanguage.isNullOrBlank()) {
                UserPreferences.appLanguage = LocaleUtils.currentLocale()
            }
            MainViewModel.viewModel.countriesState.value = config
            MainViewModel.viewModel.loadingLiveData.value = false
            DownloadManager.resetState(owner)
            EventTracker.logEvent(
                "download_config_success",
                mapOf(Pair("url", url)),
                null)

        } else {
            owner.postState("Parse fail", true)
        }
    }
}
