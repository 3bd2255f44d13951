package app.net.repository

import com.architecture.net.entity.ApiResponse

/**
 * All three fields may be null and are forwarded unchanged.
 */
suspend fun Repository.sendEmail(emailAddress: String?, subject: String?, body: String?) = safeApiCall {
    service.sendEmail(emailAddress, subject, body)
}

/**
 * Asks the server to mail a code to [account], with the [type] the user typed from the captcha
 * picture; [scene] is sent as the mail's subject (the callers give null). The trailing argument
 * (always null) is ignored.
 */
class EmailContinuation(
    private val scene: String?,
    private val account: String,
    private val type: String?,
    completion: Any? = null,
) : suspend () -> ApiResponse<Boolean> {
    override suspend fun invoke() = AppServices.repository.sendEmail(account, scene, type)
}
