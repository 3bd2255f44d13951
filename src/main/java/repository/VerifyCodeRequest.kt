package repository

import app.net.repository.AppServices
import com.architecture.net.entity.ApiResponse
import model.UserInfo

/**
 * Signs in with the code mailed to [account] ([verifyCode]); an address without an account gets
 * one. The answer is the user with a session token.
 */
class VerifyCodeRequest(
    private val account: String,
    private val verifyCode: String,
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.loginByCode(account, verifyCode) } }
}
