package app.net.repository

/** 邮箱验证 */
class CheckEmailCoroutine(
    private val email: String,
    private val code: String,
    private val password: String
) {
    /**
     * Passes email, code and password unchanged; no validation happens here.
     */
    suspend operator fun invoke() = AppServices.repository.checkEmail(email, code, password)
}
