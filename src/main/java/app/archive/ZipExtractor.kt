package app.archive

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks a zip archive (the downloaded config archive) into a directory, keeping the entries'
 * folders. An entry whose name would land outside the directory ("../x", an absolute path) stops
 * the extraction with an IOException.
 */
class ZipExtractor(private val archive: File) {

    fun extract(directory: String) {
        val root = File(directory).canonicalFile
        root.mkdirs()
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(root, entry.name).canonicalFile
                if (!target.toPath().startsWith(root.toPath())) {
                    throw IOException("Zip entry outside the target directory: ${entry.name}")
                }
                if (entry.isDirectory || target == root) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
            }
        }
    }
}
