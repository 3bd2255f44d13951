/*
 * Reacts to download lifecycle events by saving progress, sending tracking events and pushing
 * status changes to DownloadTaskViewModel. An error whose message contains 404, 400, 403 or 500
 * sets the task to -1 and starts PlaySourceFetchCoroutine on the IO dispatcher to fetch a fresh
 * play address. Any other error sets status 4. On success, progress is saved and the task is
 * dropped from the view model's task list.
 */
package app.adapter

import app.download.DownloadItem
import app.viewmodel.EventTracker
import com.common.database.AppDatabase
import com.common.m3u8.OnM3U8DownloadListener
import com.k.p.frame.pojo.video.PlayInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

class DownloadTaskListener(
    private val manager: DownloadTaskViewModel
) : OnM3U8DownloadListener() {

    override fun onDownloadError(task: DownloadItem?, error: Throwable?) {
        super.onDownloadError(task, error)
        // The failure is tracked before the null check, so it is reported even when task is null.
        EventTracker.instance.trackDownload("fail", task, error?.getLocalizedMessage())
        if (task != null) {
            val localizedMessage = error?.localizedMessage
            // Each check is a case-sensitive substring test on the message; a null error or
            // message gives false for all four.
            val fromExceptions: Boolean = when {
                localizedMessage != null -> localizedMessage.contains("404", false)
                else -> false
            }
            val contains400: Boolean = when {
                localizedMessage != null -> {
                    localizedMessage.contains("400", false)
                }
                else -> false
            }
            val contains403: Boolean = when {
                localizedMessage != null -> {
                    localizedMessage.contains("403", false)
                }
                else -> false
            }
            val contains500: Boolean = when {
                localizedMessage != null -> {
                    localizedMessage.contains("500", false)
                }
                else -> false
            }
            // For example, a message of "HTTP 403" goes on to refetch, while "timeout" gets status
            // 4 and stops here.
            if (!fromExceptions && !contains400 && !contains403 && !contains500) {
                manager.notifyTaskChanged(task, 4, localizedMessage ?: "")
                return
            }
            // 地址失效时重新获取播放地址
            manager.notifyTaskChanged(task, -1, localizedMessage ?: "")
            // Every task's PlayInfo gets the id; series tasks also carry season, episode and their
            // ids and names.
            val playInfo = PlayInfo()
            if (task.isSeries) {
                playInfo.id = task.id.toLong()
                playInfo.season = task.season
                playInfo.episode = task.episode
                playInfo.seasonID = task.seasonID
                playInfo.ssName = task.ssName
                playInfo.epName = task.epName
                playInfo.episodeID = task.episodeID
            } else {
                playInfo.id = task.id.toLong()
            }
            // Both holders start empty and are shared with the callback, which fills them from the
            // fetched sources.
            val name = Ref.ObjectRef<String>()
            name.element = ""
            val url = Ref.ObjectRef<String>()
            url.element = ""
            // The fetch runs in a coroutine on the view model, so this method returns before a new
            // address arrives.
            manager.launch(Dispatchers.IO) {
                PlaySourceFetchCoroutine(playInfo, manager, name, url, task).fetch()
            }
        }
    }

    override fun onDownloadItem(task: DownloadItem?, size: Long, current: Int, total: Int) {
        super.onDownloadItem(task, size, current, total)
    }

    override fun onDownloadPause(task: DownloadItem?) {
        super.onDownloadPause(task)
        if (task == null) {
            return
        }
        // Non-series tasks store 0 for season and episode instead of the task's own values.
        if (task.isSeries) {
            AppDatabase.instance.downloadDao()
                .updateProgress(task.id, task.status, task.progress, task.season, task.episode)
        } else {
            AppDatabase.instance.downloadDao()
                .updateProgress(task.id, task.status, task.progress, 0, 0)
        }
        manager.notifyTaskChanged(task, 0, "")
    }

    override fun onDownloadPending(task: DownloadItem?) {
        super.onDownloadPending(task)
        if (task == null) {
            return
        }
        manager.notifyTaskChanged(task, 0, "")
    }

    override fun onDownloadPrepare(task: DownloadItem?) {
        super.onDownloadPrepare(task)
        if (task == null) {
            return
        }
        manager.notifyTaskChanged(task, 0, "")
    }

    override fun onDownloadProgress(task: DownloadItem) {
        super.onDownloadProgress(task)
        // Progress is saved here only for urls containing .mp4 in any case; every progress event
        // still sends status 1.
        if (task.url.contains(".mp4", true)) {
            DownloadTaskViewModel.saveTaskProgress(task)
        }
        manager.notifyTaskChanged(task, 1, "")
    }

    override fun onDownloadSuccess(task: DownloadItem) {
        super.onDownloadSuccess(task)
        EventTracker.instance.trackDownload("complete", task, null)
        DownloadTaskViewModel.saveTaskProgress(task)
        val liveTasks = manager.listTasks
        val current = liveTasks.value
        // The list is copied, the task is removed by equality, and the copy is posted, so
        // observers see it later on the main thread; a null list is posted as null.
        liveTasks.postValue(current?.let {
            it.toMutableList().also { list -> list.remove(task) }
        })
    }
}
