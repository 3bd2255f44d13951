package repository

import app.net.repository.AppServices
import com.architecture.net.entity.ApiResponse
import model.UserInfo

/**
 * Signs in with an account ([mobile], the e-mail address) and its [password]; the answer is the
 * user with a new session token.
 */
class LoginRequest(
    private val mobile: String,
    private val password: String,
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.login(mobile, password) } }
}
