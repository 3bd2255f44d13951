package app.net.repository

import com.architecture.net.entity.ApiResponse
import model.UserInfo

/**
 * Gives the signed-in user the login name [account] with [password], proved by the [code] mailed
 * to the user's address [email] (SetAccountScreen keeps that address in verifyCode and the typed
 * code in inputText). The answer is the user. The trailing argument (null) is ignored.
 */
class UpdateAccountCoroutine(
    private val account: String,
    private val password: String,
    private val email: String,
    private val code: String,
    completion: Any? = null,
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke() = AppServices.repository.run { safeApiCall { service.bindAccount(account, password, code, email) } }
}
