package app.net.repository

/** 修改密码 */
class ChangePasswordCoroutine(
    private val oldPassword: String,
    private val newPassword: String
) {
    /**
     * Both passwords stay in the instance, so invoke can repeat the same request.
     */
    suspend operator fun invoke() = AppServices.repository.changePassword(oldPassword, newPassword)
}
