/*
 * Launched by DownloadTask on the main dispatcher to apply the download result. A parsed config is
 * saved with its mode to UserPreferences and pushed to MainViewModel, loading ends, the owner is
 * reset and success is logged. A null config posts an error state instead.
 */
package app.viewmodel

import app.model.AccountStrings
import kotlinx.coroutines.CoroutineScope

class ApplyConfigRoutine(
    private val config: AccountStrings?,
    private val mode: Int,
    private val owner: DownloadConfigViewModel,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (config != null) {
            UserPreferences.tb = config
            UserPreferences.configVersion = mode
            var appLanguage = UserPreferences.appLanguage
            // Only a missing or blank language is filled in, so one already chosen is kept.
            if (appLanguage.isNullOrBlank()) {
                UserPreferences.appLanguage = LocaleUtils.currentLocale()
            }
            MainViewModel.viewModel.countriesState.value = config
            MainViewModel.viewModel.loadingLiveData.value = false
            DownloadConfigViewModel.resetState(owner)
            EventTracker.logEvent(
                "download_config_success",
                mapOf(Pair("url", url)),
                null)

        } else {
            owner.postState("Parse fail", true)
        }
    }
}
