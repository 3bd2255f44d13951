package app.net.repository

import app.model.RewardItem
import com.architecture.net.entity.ApiResponse

/**
 * Takes no arguments; the call's result is wrapped by safeApiCall.
 */
suspend fun Repository.getCheckInRewardConfig() = safeApiCall {
    service.getCheckInRewardConfig()
}

/**
 * The check-in rewards, as a request object. The callers' two arguments (always 1 and null) are
 * ignored.
 */
class CheckInRewardConfigContinuation(arity: Int = 1, completion: Any? = null) : suspend () -> ApiResponse<List<RewardItem>> {
    override suspend fun invoke() = AppServices.repository.getCheckInRewardConfig()
}
