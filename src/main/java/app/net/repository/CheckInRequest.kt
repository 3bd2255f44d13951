package app.net.repository

import app.model.ReminderItem
import com.architecture.net.entity.ApiResponse

/**
 * The caller's saved settings of one [type] (the reminder dialog asks for "check_in"), or only the
 * one under [key] when it is given.
 */
class CheckInRequest(private val type: String, private val key: String?) : suspend () -> ApiResponse<List<ReminderItem>> {
    override suspend fun invoke() = AppServices.repository.safeApiCall { AppServices.repository.service.getUserSettings(type, key) }
}
