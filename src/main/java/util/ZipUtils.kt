package util

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/** Unpacks zip archives (downloaded subtitles). */
object ZipUtils {
    /**
     * Unpacks [zipFile] into the folder [destDir]. Entries that would land outside it are refused.
     * True when the archive was read to its end.
     */
    @JvmStatic
    fun unzip(zipFile: File, destDir: String): Boolean {
        val dest = File(destDir).canonicalFile
        dest.mkdirs()
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(dest, entry.name).canonicalFile
                if (!out.path.startsWith(dest.path + File.separator)) throw IOException("Bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        return true
    }
}
