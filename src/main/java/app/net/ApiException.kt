package app.net

/**
 * A failed call to the app's server. [code] is the server's code when it refused the request, the
 * HTTP status when the answer was no envelope, -1 for a network failure (nothing reached the
 * server, or no answer came back in time), -2 for an answer that could not be read, -3 otherwise.
 */
class ApiException(
    val code: Int,
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause)
