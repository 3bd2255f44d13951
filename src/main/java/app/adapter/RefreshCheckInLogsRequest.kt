package app.adapter

import app.model.ItemModel
import app.net.repository.AppServices
import app.net.repository.getCheckInLog
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import com.architecture.net.entity.ApiResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fetches the signed-in user's check-in days of this month (CheckInViewModel.loadCalendarDays)
 * and puts them in place: the day list and its cache, how many days are checked in, and whether
 * today is. Loading ends here on success; on failure RequestLaunchLambda's error handler ends it.
 * The completion argument is the shrunk lambda's and is ignored.
 */
class RefreshCheckInLogsRequest(
    private val viewModel: CheckInViewModel,
    completion: Any? = null,
) : suspend () -> ApiResponse<List<ItemModel>> {
    override suspend fun invoke(): ApiResponse<List<ItemModel>> {
        val userId = MainViewModel.viewModel.userInfo.value.userId.toString()
        val response = AppServices.repository.getCheckInLog(userId)
        val days = response.data
        if (response.isSuccess && days != null) {
            val list = days.toMutableList()
            UserPreferences.instance.checkInLogs = list
            viewModel.dayList.postValue(list)
            viewModel.checkInCount.postValue(list.count { it.type != null })
            val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            MainViewModel.viewModel.noticeTodayFlag.postValue(list.any { it.date == today && it.type != null })
            viewModel.checkedIn.postValue(false)
        }
        return response
    }
}
