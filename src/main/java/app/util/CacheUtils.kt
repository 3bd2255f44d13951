package app.util

import android.content.Context
import java.io.File

/** Where the video cache keeps its files. */
object CacheUtils {

    /** The video cache folder (made when missing): in the external cache when there is one. */
    @JvmStatic
    fun getDir(context: Context): File =
        File(context.externalCacheDir ?: context.cacheDir, "video-cache").apply { mkdirs() }
}
