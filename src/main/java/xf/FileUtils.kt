package xf

import java.io.File

/** File helpers of the download lists. */
object FileUtils {

    /** Deletes [file], a folder with everything under it; true when nothing of it is left. */
    @JvmStatic
    fun delete(file: File?): Boolean = file == null || file.deleteRecursively()
}
