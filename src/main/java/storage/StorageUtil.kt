package storage

import app.model.ads.MainApplication
import java.io.File

/** The app's folder for cached files (unpacked subtitles, ...), under its external files. */
object StorageUtil {
    /** The root folder's path: the app's external files folder, else its internal one. */
    val rootDir: String
        get() {
            val app = MainApplication.instance
            return (app.getExternalFilesDir(null) ?: app.filesDir).path
        }

    /** The folder [path] under the root, made if missing. */
    fun getDir(path: String): File = File(rootDir, path).also { it.mkdirs() }
}
