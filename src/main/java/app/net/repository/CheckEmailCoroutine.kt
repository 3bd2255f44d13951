/*
 * Bundles email, code and password into a suspend function whose invocation asks the repository to
 * verify the email.
 */
package app.net.repository

import com.architecture.net.entity.ApiResponse
import model.UserInfo

/** 邮箱验证 */
class CheckEmailCoroutine(
    private val email: String,
    private val code: String,
    private val password: String
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke() = AppServices.repository.checkEmail(email, code, password)
}
