package com.common.m3u8.utils

import app.model.ads.MainApplication
import java.io.File
import java.security.MessageDigest
import java.util.Locale

/** Helpers of the m3u8 downloader: where a task's files go and how sizes are shown. */
object MUtils {

    /** The folder name of a download address under movieDown: the MD5 of the address. */
    @JvmStatic
    fun fileKey(url: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((url ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The app's download root, movieDown in the external files directory. */
    @JvmStatic
    fun downloadRoot(): File =
        MainApplication.instance.getExternalFilesDir("movieDown") ?: File(MainApplication.instance.filesDir, "movieDown")

    /** The folder holding the files downloaded from [url]. */
    @JvmStatic
    fun getSaveFileDirName(url: String?): String = File(downloadRoot(), fileKey(url)).path

    /** 1536 gives "1.50 KB"; sizes under 1 KB are shown in bytes. */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }
}
