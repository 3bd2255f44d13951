package app.download

import java.io.File
import java.io.Serializable

/**
 * The size of what a download task has written so far: [path] is the task's file or folder, and
 * [size] (alias [totalSize]) keeps the last computed total, in bytes.
 */
class DownloadProgress(var path: String? = null) : Serializable {
    @JvmField var size: Long = 0L

    var totalSize: Long
        get() = size
        set(value) {
            size = value
        }

    /** Sums the lengths of the files under [path]; 0 when nothing is there yet. */
    fun computeSize(): Long {
        val root = path?.let { File(it) } ?: return 0L
        if (!root.exists()) return 0L
        return root.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    fun computeTotalSize(): Long = computeSize()

    private companion object {
        private const val serialVersionUID = 1L
    }
}
