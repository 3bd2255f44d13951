/*
 * Holds LiveData for the download-task screen and keeps the in-progress list in step with status
 * changes. notifyTaskChanged runs on the main dispatcher. It maps status codes onto task states,
 * replaces the matching entry in listTasks and raises errorEvent for HTTP-style error messages. It
 * then refreshes the lazily built decoration adapter. resetData reloads listTasks from the
 * download table. The companion's saveTaskProgress recomputes a task's total size and writes its
 * status, size text and progress to the source table, keying episodes by season and episode.
 */
package app.adapter

import app.base.BaseViewModel
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import app.home.DownloadAdapter
import app.home.DownloadingAdapter
import com.common.database.AppDatabase
import com.common.m3u8.utils.MUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import app.download.DownloadItem

class DownloadTaskViewModel : BaseViewModel() {
    val allTasks = MutableLiveData<MutableList<DownloadItem>>()
    /**
     * This is the list that notifyTaskChanged edits in place and that resetData replaces.
     */
    val listTasks = MutableLiveData<MutableList<DownloadItem>>()

    @JvmField
    val summaryText = MutableLiveData<Spanned>()
    val taskCount = MutableLiveData<Int>()

    @JvmField
    val loadingState = MediatorLiveData<Boolean>()
    /**
     * In this file it is only set with true, the updated task and that task's index in listTasks.
     */
    val errorEvent = MutableLiveData<Triple<Boolean, DownloadItem?, Int>>()

    val emptyState = MutableLiveData<Boolean>()

    /**
     * The lazy delegate calls the shared factory object on the first read of adapter, so each view
     * model gets its own DownloadAdapter.
     */
    private val adapterHolder =
        lazy(LazyAdapterFactory)

    val adapter: DownloadAdapter by adapterHolder


    private val decorationHolder =
        lazy(LazyDecorationFactory)

    val decoration: DownloadingAdapter by decorationHolder

    /**
     * Status 1 sets task.status to 2 and -1 sets it to 7; any other value leaves task.status
     * unchanged. For example, status 1 with errorMsg "HTTP 403" sets the task to state 2, raises
     * errorEvent and replaces the matching entry.
     */
    fun notifyTaskChanged(
        task: DownloadItem,
        status: Int,
        errorMsg: String,
    ) {
        launch(Dispatchers.Main) {
            val taskList = listTasks.value
            // With no list value nothing is replaced, but decoration is still notified below.
            if (taskList != null) {
                when (status) {
                    1 -> {
                        task.status = 2
                    }

                    -1 -> {
                        task.status = 7
                    }
                }
                // The loop does not stop at the first match, so every matching entry is replaced
                // and the list is posted again each time. Assigning by index is not a structural
                // change, so iterating stays valid.
                for ((index, item) in taskList.withIndex()) {
                    // Episodes must match on id, seasonId and episodeId; other tasks match on id
                    // alone.
                    if (task.isEpisode) {
                        if (item.id == task.id &&
                            item.seasonId == task.seasonId &&
                            item.episodeId == task.episodeId
                        ) {
                            // These are plain substring checks anywhere in the message, so an
                            // empty message never raises errorEvent.
                            if (errorMsg.contains("404", false) ||
                                errorMsg.contains("400", false) ||
                                errorMsg.contains("403", false) ||
                                errorMsg.contains("500", false)
                            ) {
                                // setValue delivers at once on the main thread, before the
                                // postValue of the list below is dispatched.
                                errorEvent.setValue(
                                    Triple(
                                        true,
                                        task, index
                                    )
                                )
                            }
                            // The same list instance is changed and re-posted, so observers
                            // receive an object they already hold.
                            taskList[index] = task
                            listTasks.postValue(taskList)
                        }
                    } else {
                        if (item.id == task.id) {
                            if (errorMsg.contains("404", false) ||
                                errorMsg.contains("400", false) ||
                                errorMsg.contains("403", false) ||
                                errorMsg.contains("500", false)
                            ) {
                                errorEvent.setValue(
                                    Triple(
                                        true,
                                        task, index
                                    )
                                )
                            }
                            taskList[index] = task
                            listTasks.postValue(taskList)
                        }
                    }
                }
            }
            // This runs whether or not a list value existed or an entry matched.
            decoration.notifyDataSetChanged()
        }
    }


    val stateObserver = ViewModelObserver(this, 1)

    /**
     * After a delete in the downloading list: listTasks again holds the stored downloads still to
     * do, read once, none of them checked.
     */
    suspend fun resetData() {
        listTasks.postValue(AppDatabase.downloadDao().observeCurrent().first())
    }

    object LazyAdapterFactory : () -> DownloadAdapter {
        override fun invoke() =
            DownloadAdapter()
    }


    /**
     * Builds the DownloadingAdapter that backs decoration, once per view model on first access.
     */
    object LazyDecorationFactory : () -> DownloadingAdapter {
        override fun invoke() =
            DownloadingAdapter()
    }

    companion object {
        @JvmStatic
        fun notifyTaskFailure(viewModel: DownloadTaskViewModel, task: DownloadItem, status: Int) {
            viewModel.notifyTaskChanged(task, status, "")
        }

        @JvmStatic
        fun saveTaskProgress(task: DownloadItem) {
            val sizeInfo = task.sizeInfo
            task.totalSizeText = if (sizeInfo != null) {
                val downloadSize = sizeInfo.computeTotalSize()
                sizeInfo.totalSize = downloadSize
                if (downloadSize != 0L) MUtils.formatFileSize(downloadSize) else ""
            } else ""
            if (task.isEpisode) {
                val database = AppDatabase.instance
                val dao = database.sourceDao()
                // The total size is computed again before it is stored
                val currentSizeInfo = task.sizeInfo
                // The size is computed the same way again, so the stored text matches
                // totalSizeText unless computeTotalSize changes between the calls.
                val totalSize = if (currentSizeInfo != null) {
                    val downloadSize = currentSizeInfo.computeTotalSize()
                    currentSizeInfo.totalSize = downloadSize
                    if (downloadSize != 0L) MUtils.formatFileSize(downloadSize) else ""
                } else ""
                dao.updateRecord(
                    task.id,
                    task.status,
                    task.seasonId,
                    task.episodeId,
                    totalSize,
                    task.progress
                )
                // Status 3 also calls updateRange, keyed only by task id and seasonId.
                if (task.status == 3) {
                    database
                        .sourceDao()
                        .updateRange(
                            task.id,
                            task.seasonId
                        )
                }
            } else {
                // Non-episode tasks go through insertRecord with id, status, size text and
                // progress.
                val dao = AppDatabase.instance.sourceDao()
                val currentSizeInfo = task.sizeInfo
                val totalSize = if (currentSizeInfo != null) {
                    val downloadSize = currentSizeInfo.computeTotalSize()
                    currentSizeInfo.totalSize = downloadSize
                    if (downloadSize != 0L) MUtils.formatFileSize(downloadSize) else ""
                } else ""
                dao.insertRecord(
                    task.id,
                    task.status,
                    totalSize,
                    task.progress
                )
            }
        }
    }
}
