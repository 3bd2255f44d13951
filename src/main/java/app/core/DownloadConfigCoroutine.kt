/*
 * Downloads a zipped config into a fresh "mod" folder, extracts it and parses its "mod_t" file
 * into AccountStrings. If that works, it saves the config with the version and the chosen language
 * and restarts into MainActivity. Both download callbacks move UI work to the main dispatcher
 * through CoroutineUtil.launch, tied to the screen. Any failure ends in a toast and hidden
 * loading.
 */
package app.core

import android.content.Intent
import app.model.ads.MainApplication
import app.model.AccountStrings
import app.archive.ZipExtractor
import app.net.repository.AppServices
import app.net.repository.ReferrerStore
import app.settings.LanguageScreen
import app.ui.MainActivity
import app.ui3.ToastUtils
import app.util.CoroutineUtil
import app.util.JsonUtil
import app.viewmodel.EventTracker
import app.viewmodel.LocaleUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.apkfuns.logutils.LogUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers

suspend fun downloadConfigCoroutine(addr: String, version: Int, owner: LanguageScreen) {
    val dir = File(MainApplication.instance.filesDir, "mod")
    // Deleting and then recreating the folder leaves it empty, so files left from an older config
    // cannot be read as part of the new one.
    if (dir.exists()) {
        dir.deleteRecursively()
    }
    if (!dir.exists()) {
        dir.mkdir()
    }
    // The version is appended as a query parameter, so version 7 gives addr followed by "?e=7".
    AppServices.instance.download(
        addr + "?e=" + version,
        File(dir, "mod.zip").path,
        {
            CoroutineUtil.launch(owner, Dispatchers.Main) {
                ToastUtils.show(0, it.message)
                owner.hideLoading()
            }
        },
        null,
        {
            var tb: AccountStrings? = null
            try {
                val extractor = ZipExtractor(it)
                extractor.extract(dir.path)
                // Both streams are closed by use even when parsing throws.
                tb = FileInputStream(File(dir, "mod_t")).use { input ->
                    BufferedInputStream(input).use { buffered ->
                        // A blank file counts as no config
                        val json = String(buffered.readBytes(), Charsets.UTF_8)
                            .takeIf { text -> !text.isBlank() }
                        if (json != null) {
                            LogUtils.v(json)
                            JsonUtil.adapter(AccountStrings::class.java)
                                .parse(json)
                        } else null
                    }
                }
            } catch (e: Throwable) {
                // Any exception here is only logged, and tb stays null, which selects the failure
                // branch below.
                LogUtils.e(e)
            }

            CoroutineUtil.launch(owner, Dispatchers.Main) {
                if (tb != null) {
                    UserPreferences.tb = tb
                    UserPreferences.configVersion = version
                    UserPreferences.appLanguage = owner.selectedLanguage
                    // Falls back from the selected language to the current locale, and then to an
                    // empty string.
                    EventTracker.language = owner.selectedLanguage
                        ?: LocaleUtils.currentLocale()
                                ?: ""
                    ReferrerStore.language = EventTracker.language
                    MainViewModel.viewModel.countriesState.value = tb
                    MainViewModel.viewModel.loadGenres()
                    MainViewModel.viewModel.loadCountries()
                    val i = Intent(owner, MainActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a new
                    // task, dropping the existing stack.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    owner.startActivity(i)
                } else {
                    // The failure text is read from the config already held in countriesState.
                    ToastUtils.show(
                            0,
                            MainViewModel.viewModel.countriesState.value?.cFail
                        )
                    owner.hideLoading()
                }
            }
        }
    )

}
