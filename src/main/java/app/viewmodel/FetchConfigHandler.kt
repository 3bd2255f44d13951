package app.viewmodel

import app.request.RequestBuilder

/**
 * The callbacks of the init-config request: the answer picks the face (StateHandler); a failure
 * shows Retry (RetryErrorHandler).
 */
class FetchConfigHandler(private val owner: DownloadConfigViewModel) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = StateHandler(owner, true)
        builder.onError = RetryErrorHandler(owner)
    }
}
