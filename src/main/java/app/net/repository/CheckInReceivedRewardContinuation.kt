package app.net.repository

import app.model.RewardItem
import com.architecture.net.entity.ApiResponse

/**
 * Takes no arguments, so no user id is sent from here.
 */
suspend fun Repository.getCheckInReceivedReward() = safeApiCall {
    service.getCheckInReceivedReward()
}

/**
 * The check-in rewards the user has received, as a request object. The callers' two arguments
 * (always 1 and null) are ignored.
 */
class CheckInReceivedRewardContinuation(arity: Int = 1, completion: Any? = null) : suspend () -> ApiResponse<List<RewardItem>> {
    override suspend fun invoke() = AppServices.repository.getCheckInReceivedReward()
}
