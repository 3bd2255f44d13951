/*
 * Downloads a zipped config into a fresh mod folder under the app's files directory, unpacks it
 * and parses its mod_t entry into AccountStrings. A failed download is logged and handed to
 * DownloadErrorContinuation. An extraction or parse error is logged and leaves the config null.
 * The completion always hands the outcome to ApplyConfigRoutine, launched with the owner on the
 * main dispatcher.
 */
package app.viewmodel

import app.model.ads.MainApplication
import app.base.BaseViewModel
import app.model.AccountStrings
import app.net.repository.AppServices
import com.apkfuns.logutils.LogUtils
import kotlinx.coroutines.Dispatchers
import app.util.JsonUtil
import app.archive.ZipExtractor
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

class DownloadTask(
    private val mode: Int,
    private val owner: DownloadConfigViewModel,
    private val url: String,
) {
    suspend fun run() {
        val filesdir = MainApplication.instance.filesDir
        var modFile = File(filesdir, "mod")
        // Wiping the old folder first keeps leftover files from an earlier config from being read
        // as the new mod_t.
        if (modFile.exists()) {
            modFile.deleteRecursively()
        }
        // Checked again because deleteRecursively can leave the folder in place if a delete fails;
        // mkdir is then skipped.
        if (!modFile.exists()) {
            modFile.mkdir()
        }

        val filePath = File(modFile, "mod.zip").path

        AppServices.download(
            url = url,
            path = filePath,
            error = { ex ->
                EventTracker.logEvent(
                    "download_config_fail",
                    mapOf(Pair("url", url),
                        "fail_msg" to ex.message),
                    null)
                BaseViewModel.launch(
                    owner,
                    Dispatchers.Main,
                    DownloadErrorContinuation(owner, ex)
                )
            },
            progress = null,
            completion = { file ->
                var config: AccountStrings? = null
                try {
                    ZipExtractor(file).extract(modFile.path)
                    val configFile = File(modFile, "mod_t")

                    // Blank content leaves config null, and ApplyConfigRoutine then posts a parse
                    // failure state.
                    FileInputStream(configFile).use { fis ->
                        BufferedInputStream(fis).use { bis ->
                            String(bis.readBytes()).takeIf { it.isNotBlank() }?.let { json ->
                                LogUtils.v(json)
                                config = JsonUtil.fromJson(json, AccountStrings::class.java)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    LogUtils.e(t)
                    EventTracker.logEvent(
                        "download_config_parse_fail",
                        mapOf(Pair("url", url),
                        "fail_msg" to t.message),
                        null)
                    config = null
                }

                BaseViewModel.launch(
                    owner,
                    Dispatchers.Main,
                    ApplyConfigRoutine(
                        config,
                        mode,
                        owner,
                        url)
                )
            }
        )
    }
}
