package app.net.repository

import app.model.ReminderItem
import com.architecture.net.entity.ApiResponse

/**
 * One config item: the item [key] of the config group [type]. The trailing argument the callers
 * pass (always null) is ignored.
 */
class ConfigRequest(
    private val type: String,
    private val key: String?,
    completion: Any? = null,
) : suspend () -> ApiResponse<ReminderItem> {
    override suspend fun invoke() = AppServices.repository.getConfigItem(type, key)
}
