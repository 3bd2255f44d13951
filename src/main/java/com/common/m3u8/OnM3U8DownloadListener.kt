package com.common.m3u8

import app.download.DownloadItem

/**
 * What M3U8Downloader reports about a task; every callback does nothing unless overridden.
 * Progress arrives on the downloader's worker thread; a task's end (success, pause, error) on
 * the main thread, after the notices queued there before it.
 */
abstract class OnM3U8DownloadListener {
    open fun onDownloadPrepare(task: DownloadItem?) {}
    open fun onDownloadPending(task: DownloadItem?) {}
    open fun onDownloadItem(task: DownloadItem?, size: Long, current: Int, total: Int) {}
    open fun onDownloadProgress(task: DownloadItem) {}
    open fun onDownloadPause(task: DownloadItem?) {}
    open fun onDownloadSuccess(task: DownloadItem) {}
    open fun onDownloadError(task: DownloadItem?, error: Throwable?) {}
}
