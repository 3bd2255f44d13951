/*
 * Builds a paging flow whose pages come from VideoReminderListCoroutine for listType, caches it in
 * the view model's scope and submits each PagingData to the reminders adapter; load suspends while
 * it collects.
 */
package app.adapter

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.net.repository.ApiPagingSource
import app.net.repository.AppServices
import app.net.repository.VideoReminderListCoroutine

/**
 * 获取视频提醒列表，并将分页数据提交给适配器
 */
class ReminderListCoroutine(
    private val listType: Int,
    private val viewModel: ReminderViewModel
) {

    suspend fun load() {
        val services = AppServices.instance
        val flow1 = ApiPagingSource.pages { page, size -> VideoReminderListCoroutine(listType)(page, size) }
        val cachedFlow = flow1.cachedIn(viewModel.viewModelScope)
        cachedFlow.collect { data ->
            viewModel.reminders.submitData(data)
        }
    }
}
