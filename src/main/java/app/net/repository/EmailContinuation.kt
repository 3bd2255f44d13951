package app.net.repository

/**
 * All three fields may be null and are forwarded unchanged.
 */
suspend fun Repository.sendEmail(emailAddress: String?, subject: String?, body: String?) = safeApiCall {
    service.sendEmail(emailAddress, subject, body)
}
