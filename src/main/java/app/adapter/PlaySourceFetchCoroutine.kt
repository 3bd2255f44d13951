/*
 * Refetches a play address for a failed download and rewrites the task with it. fetch stops any
 * running source lookup, then asks VideoPlaySourceFactory for sources, reporting to
 * PlaySourceCallback. On success the callback picks a url, saves the task to the database, deletes
 * the old file and gives matching in-memory tasks the new url and status 4. The name and url
 * holders are shared with the caller and are cleared when the lookup is destroyed.
 */
package app.adapter

import app.download.DownloadItem
import app.util.JsonUtil
import app.model.ads.MainApplication
import com.apkfuns.logutils.LogUtils
import com.common.database.AppDatabase
import com.k.p.frame.VideoPlaySourceFactory
import com.k.p.frame.callback.MovieCallback
import com.k.p.frame.pojo.video.PlayInfo
import com.k.p.pojo.ResCodeInfo
import com.k.p.pojo.VSource
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 重新获取下载任务的播放地址，并更新任务
 */
class PlaySourceFetchCoroutine(
    private val playInfo: PlayInfo,
    private val manager: DownloadTaskViewModel,
    private val nameRef: Ref.ObjectRef<String>,
    private val urlRef: Ref.ObjectRef<String>,
    private val task: DownloadItem
) {

    fun fetch() {
        VideoPlaySourceFactory.stop()
        VideoPlaySourceFactory.getPlaySource(playInfo, PlaySourceCallback(
            manager, nameRef, urlRef, task
        ), null, null)
    }

    class PlaySourceCallback(
        private val manager: DownloadTaskViewModel,
        private val nameRef: Ref.ObjectRef<String>,
        private val urlRef: Ref.ObjectRef<String>,
        private val task: DownloadItem
    ) : MovieCallback {

        override fun onDestroy() {}

        override fun onError(throwable: Throwable?) {
            throwable?.printStackTrace()
        }

        override fun onSuccess(source: VSource?, info: PlayInfo?) {}

        override fun onDestroy(videoInfo: PlayInfo?) {
            // Logs success or failure depending on whether onSuccess already posted true to
            // emptyState, then resets both holders to empty.
            if (manager.emptyState.value == true) {
                LogUtils.d("onDestroy获取成功")
            } else {
                LogUtils.d("onDestroy获取失败")
            }
            nameRef.element = ""
            urlRef.element = ""
        }

        override fun onError(resCodeInfo: ResCodeInfo?, description: String?) {
            // The response code info is saved through JsonUtil and logged; the task is left
            // unchanged.
            JsonUtil.adapter(ResCodeInfo::class.java).save(resCodeInfo)
            val code = resCodeInfo?.code
            val name = resCodeInfo?.name
            LogUtils.d("code:$code,name:$name,description:$description")
        }

        override fun onSuccess(videoInfo: VSource) {
            manager.emptyState.postValue(true)
            val map = videoInfo.source()
            for (entry in map) {
                // urlRef keeps only the first value. nameRef is overwritten by every key that
                // contains sourceName, ignoring case, so the last match wins, and a null
                // sourceName matches every key. Example: with {"hd": u1, "sd": u2} and sourceName
                // "SD", the result is u2.
                if (urlRef.element.isNullOrEmpty()) {
                    urlRef.element = entry.value
                }
                if (entry.key.contains(task.sourceName ?: "", true)) {
                    nameRef.element = entry.value
                }
            }
            // With no matching entry, the first url is used. Either becomes the task's url.
            if (nameRef.element.isNullOrEmpty()) {
                nameRef.element = urlRef.element
            }
            task.url = nameRef.element ?: ""
            val context = AppDatabase.instance
            context.downloadDao().save(task)
            val externalFilesDir = MainApplication.instance.getExternalFilesDir("movieDown")
            // The file named by task.fileName in the movieDown external files dir is removed,
            // recursively if it is a directory.
            val file = File(externalFilesDir?.path, task.fileName)
            if (file.exists()) {
                file.deleteRecursively()
                file.delete()
            }
            val tasks = manager.listTasks.value
            if (tasks != null) {
                // Tasks match by id, plus season and episode for series; they are changed in place
                // and no new value is posted to listTasks.
                for (tasks in tasks) {
                    if (task.isSeries) {
                        if (tasks.id == task.id && tasks.season == task.season && tasks.episode == task.episode) {
                            tasks.url = task.url
                            tasks.status = 4
                        }
                    } else {
                        if (tasks.id == task.id) {
                            tasks.url = task.url
                            tasks.status = 4
                        }
                    }
                }
            }
        }
    }
}
