package vm

import app.adapter.DownloadTaskViewModel
import com.common.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The downloads screen's running list: every change of the downloads still to do is posted to
 * listTasks, for as long as the view model lives.
 */
class TaskStateCoroutine(private val viewModel: DownloadTaskViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.downloadDao().observeCurrent().collect { viewModel.listTasks.postValue(it) }
    }
}
