package app.settings

import app.base.BindingConfig
import app.base.BaseViewModel
import app.ui2.BaseBindingDialog
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.model.ads.MainApplication
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.b.R
import app.ui.binding.SettingsBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class SettingsScreen : BaseBindingDialog<SettingsBindingBase, BaseViewModel>(R.layout.activity_settings, BaseViewModel::class.java) {
    companion object {
        /**
         * Sums file sizes recursively; a single file counts its own length. An unlistable or
         * missing directory (null listFiles) adds 0.
         */
        fun getDirSize(dir: File): Long {
            if (dir.isFile) {
                return dir.length()
            }

            val files = dir.listFiles()
            var size = 0L
            files?.forEach {
                size += getDirSize(it)
            }
            return size
        }
    }

    // -1 while the cache size is still being calculated
    @JvmField
    var cacheSize: Long = -1L

    /**
     * The start of a logout (the binding then signs the user out and refreshes the signed-out
     * info): a loading state until [app.core.LogoutFinishCallback] ends it.
     */
    fun logout() {
        showLoading()
    }

    override fun createBindingConfig(): BindingConfig {
        return BindingConfig(17, this).apply {
            add(16, MainViewModel.viewModel)
            add(35, true)
        }
    }

    /**
     * Sizes show in whole MB by integer division: 1,572,864 bytes shows as "1MB", anything under
     * 1,048,576 as "0MB".
     */
    override fun init(savedInstanceState: Bundle?) {
        // Perform I/O operations in a background thread using coroutines
        lifecycleScope.launchWhenCreated {
            // 1. Calculate both cache sizes asynchronously
            val externalCache = async(Dispatchers.IO) {
                // externalCacheDir can be null, which yields null here and counts as 0 in the sum.
                MainApplication.instance.externalCacheDir?.let {
                    getDirSize(it)
                }
            }
            val internalCache = async(Dispatchers.IO) {
                MainApplication.instance.cacheDir?.let {
                    getDirSize(it)
                }
            }

            // 2. Await the results and update the cache size
            cacheSize = (externalCache.await() ?: 0L) + (internalCache.await() ?: 0L)

            // 3. Update the UI on the main thread
            binding?.tvCacheSize?.text = "${cacheSize / 1024 / 1024}MB"
        }

        binding?.apply {
            versionText.text = "1.1.4"
            // Use the cached or default value initially
            tvCacheSize.text = if (cacheSize == -1L) {
                // The IO tasks usually have not finished by now, so this normally shows the
                // "calculating" text until the coroutine replaces it.
                MainViewModel.viewModel.countriesState.value.settings_calculating
            } else {
                "${cacheSize / 1024 / 1024}MB"
            }

            // appSupportLanguage holds "code,name" entries joined by "|". The stored code is
            // matched case-insensitively, so "FR" in "en,English|fr,Français" shows "Français". A
            // blank code, no match, a missing name or any error falls back to English.
            languageText.text = UserPreferences.appLanguage?.takeIf { it.isNotBlank() }?.let {
                try {
                    UserPreferences.appSupportLanguage?.split("|")?.firstOrNull { ss ->
                        it.equals(ss.split(",").getOrNull(0), true)
                    }?.run {
                        this.split(",").getOrNull(1) ?: MainViewModel.viewModel.countriesState.value.settings_language_english
                    } ?: MainViewModel.viewModel.countriesState.value.settings_language_english
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    MainViewModel.viewModel.countriesState.value.settings_language_english
                }
            } ?: MainViewModel.viewModel.countriesState.value.settings_language_english
        }
    }
}
