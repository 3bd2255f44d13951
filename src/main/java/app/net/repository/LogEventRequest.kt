package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Reports an app event, [params] being its parameters as one JSON object. The trailing argument
 * the callers pass (always null) is ignored.
 */
class LogEventRequest(
    private val name: String,
    private val params: String?,
    completion: Any? = null,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() = AppServices.repository.logEvent(name, params)
}
