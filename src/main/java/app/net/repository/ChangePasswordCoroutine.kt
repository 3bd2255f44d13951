/*
 * Packages a password change as a suspend function; invoking it forwards both passwords to the
 * repository.
 */
package app.net.repository

import com.architecture.net.entity.ApiResponse

/** 修改密码 */
class ChangePasswordCoroutine(
    private val oldPassword: String,
    private val newPassword: String
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() = AppServices.repository.changePassword(oldPassword, newPassword)
}
