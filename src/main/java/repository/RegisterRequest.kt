package repository

import app.net.repository.AppServices
import com.architecture.net.entity.ApiResponse
import model.UserInfo

/**
 * Makes an account for [mobile] (an e-mail address) with [password], and signs in: the answer is
 * the new user with a session token.
 */
class RegisterRequest(
    private val mobile: String,
    private val password: String,
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.register(mobile, password) } }
}
