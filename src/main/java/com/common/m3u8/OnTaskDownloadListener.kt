/*
 * Declares the callbacks one file download reports through: its start, its progress values, then a
 * DownloadResult on success or the Throwable that ended it.
 */
package com.common.m3u8

import download.DownloadResult

/** Progress of one file download (DownHelper.downMp4). */
interface OnTaskDownloadListener {
    fun onStart()
    fun onStartDownload(start: Int, end: Int)
    fun onDownloading(total: Long, progress: Long, totalInt: Int, progressInt: Int, fromStart: Boolean)
    fun onProgress(current: Long)
    fun onSuccess(result: DownloadResult)
    fun onError(error: Throwable)
}
