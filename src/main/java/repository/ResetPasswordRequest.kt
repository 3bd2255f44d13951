package repository

import app.net.repository.AppServices
import com.architecture.net.entity.ApiResponse

/**
 * Sets a new [password] for [account] (its address or login name). As ResetPasswordActivity's
 * binding fills them (like the other account screens), [verifyCode] is the address the code was
 * mailed to and [type] the code the user typed; they go out as the call's type and code.
 */
class ResetPasswordRequest(
    private val account: String,
    private val password: String,
    private val verifyCode: String,
    private val type: String?,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() =
        AppServices.repository.run { safeApiCall { service.resetPassword(account, password, type ?: "", verifyCode) } }
}
