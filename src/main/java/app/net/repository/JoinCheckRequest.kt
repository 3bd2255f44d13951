package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * Asks whether the user may join the family of [joinPassword] (its join code), without joining;
 * the answer is the places left. Refusals: 61 no join times left, 62 unknown code.
 */
class JoinCheckRequest(private val joinPassword: String) : suspend () -> ApiResponse<String> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.checkJoinFamily(joinPassword) } }
}
