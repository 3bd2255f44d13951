/*
 * Wires a request's success to VersionCheckHandler with this mode, owner and URL, and its errors
 * to ErrorLogHandler.
 */
package app.viewmodel

import app.request.RequestBuilder

class RequestWithErrorSetup(
    private val mode: Int,
    private val owner: DownloadConfigViewModel,
    private val url: String,
) : (RequestBuilder) -> Unit {
    override fun invoke(init: RequestBuilder) {
        init.onSuccess = VersionCheckHandler(mode, owner, url)
        init.onError = ErrorLogHandler(owner)
    }
}
