package app.net.repository

import kotlinx.coroutines.CoroutineScope
import app.net.ApiClient
import app.ui3.ToastUtils
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun Repository.getCaptcha(): Response<ResponseBody>? {
    var captchaResponse: Response<ResponseBody>? = null
    try {
        // HTTP error statuses still return a non-null Response; only thrown failures yield null.
        captchaResponse = service.getCaptcha().execute()
    } catch (e: Throwable) {
        // show the mapped error message and return null
        ToastUtils.show(0, ApiClient.toApiException(e).localizedMessage)
    }
    return captchaResponse
}

/**
 * Fetches the captcha picture, as a block for withContext; null when the call failed (the
 * failure is shown). The callers' two arguments (always 2 and null) are ignored.
 */
class CaptchaContinuation(arity: Int = 2, completion: Any? = null) : suspend (CoroutineScope) -> Response<ResponseBody>? {
    override suspend fun invoke(scope: CoroutineScope) = AppServices.repository.getCaptcha()
}
