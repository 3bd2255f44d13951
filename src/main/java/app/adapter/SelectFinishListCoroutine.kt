/*
 * Keeps the downloads screen in step with the list emitted by the download DAO's finishList flow.
 */
package app.adapter

import app.download.DownloadItem
import app.util2.StorageInfo
import com.common.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

suspend fun selectFinishList(repository: DownloadTaskViewModel) {
    // Each emission posts the list and a fresh storage summary; collect returns only when the flow
    // completes, so otherwise this suspends until cancelled.
    AppDatabase.downloadDao().finishList().collect { list ->
        repository.allTasks.postValue(list as MutableList<DownloadItem>)
        repository.summaryText.postValue(StorageInfo.getStorageInfo())
    }
}

/** [selectFinishList] as the block the downloads screen launches. */
class SelectFinishListCoroutine(private val repository: DownloadTaskViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = selectFinishList(repository)
}
