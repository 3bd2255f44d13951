package app.core

import app.model.ads.MainApplication
import app.settings.SettingsScreen
import app.ui.binding.SettingsBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the external cache, the internal cache and the external "Cc" files directory, then
 * resets the size label to 0MB.
 */
suspend fun clearCacheCoroutine(owner: SettingsScreen) {
    // 清除缓存文件
    val cacheDir =  MainApplication.instance.externalCacheDir
    if (null != cacheDir) { // 缓存文件夹不为空
        cacheDir.deleteRecursively()
    }

    val cacheDir2 = MainApplication.instance.cacheDir
    if (null != cacheDir2) { // 缓存文件夹不为空
        cacheDir2.deleteRecursively()
    }

    val downloadDir = MainApplication.instance.getExternalFilesDir("Cc");
    if (null != downloadDir) { // 缓存文件夹不为空
        downloadDir.deleteRecursively()
    }

    // The label is a view, so it is updated on the main dispatcher.
    withContext(Dispatchers.Main) {
        (owner.binding as SettingsBindingBase?)?.tvCacheSize?.text =
            "0MB";
    }
}

/**
 * [clearCacheCoroutine] as the block the settings binding launches on the IO dispatcher; the
 * trailing argument (always null) is unused.
 */
class ClearCacheCoroutine(private val owner: SettingsScreen, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearCacheCoroutine(owner)
}
