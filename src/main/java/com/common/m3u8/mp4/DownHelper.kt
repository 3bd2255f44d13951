/*
 * Starts a background download of one item into its own folder under the app's external
 * "movieDown" directory, and reports the download's lifecycle to a listener. A Timer posts the
 * last recorded byte count every 1.5 seconds. At the same time, a coroutine on the IO dispatcher
 * runs the download, and its progress callback writes the count into an AtomicLong that the timer
 * thread reads. The caller receives both the Job and the Timer, and owns both. The timer keeps
 * firing until the caller cancels it.
 */
package com.common.m3u8.mp4

import app.model.ads.MainApplication
import app.net.repository.AppServices
import com.apkfuns.logutils.LogUtils
import com.common.m3u8.OnTaskDownloadListener
import app.download.DownloadItem
import download.DownloadResult
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object DownHelper {

    fun downMp4(
        m3U8Task: DownloadItem,
        onTaskDownloadListener: OnTaskDownloadListener,
    ): Pair<Job, Timer> {
        // Written by the download's progress callback and read by the Timer thread, so it must be
        // atomic. It starts at 0, so ticks before the first progress callback report 0.
        val current = AtomicLong(0L)
        val timer = Timer()
        // 定时回报当前的下载进度
        val timerTask = object : TimerTask() {
            override fun run() {
                onTaskDownloadListener.onProgress(current.get())
            }
        }
        // The delay is 0 and the period is 1500 ms, so the first report fires at once, usually
        // before any bytes arrive, and then again every 1.5 seconds.
        timer.schedule(timerTask, 0, 1500)
        val job = GlobalScope.launch(Dispatchers.IO) {
            var mFile = MainApplication.instance.getExternalFilesDir("movieDown").toString()
            // The target is <external files>/movieDown/<folder>, and mkdirs also creates any
            // missing parent directories.
            mFile = mFile + File.separator + m3U8Task.folder
            val floder = File(mFile)
            if (!floder.exists()) {
                floder.mkdirs()
            }
            // 开始下载
            onTaskDownloadListener.onStart()
            // Start offsets are passed on as Ints. Progress is stored in current and also
            // forwarded directly, both as Longs and as Ints. On success, only the reported size is
            // wrapped in a DownloadResult.
            AppServices.download(
                fileUrl = m3U8Task.url,
                name = m3U8Task.fileName,
                length = m3U8Task.length,
                to = floder.toString(),
                onStart = { start: Long, end: Long ->
                    onTaskDownloadListener.onStartDownload(start.toInt(), end.toInt())
                },
                onFail = {
                    onTaskDownloadListener.onError(it)
                    LogUtils.d("onFailure：" + it.message)
                },
                onProgress = { total, progress, speed ->
                    current.set(progress)
                    onTaskDownloadListener.onDownloading(
                        total,
                        progress,
                        total.toInt(),
                        progress.toInt(),
                        true
                    )
                },
                onSuccess = { _, size ->
                    val downloadResult = DownloadResult().apply { this.size = size }
                    onTaskDownloadListener.onSuccess(downloadResult)
                }
            )
        }
        // The job and the timer are returned separately so the caller can cancel each of them on
        // its own.
        return job to timer
    }
}
