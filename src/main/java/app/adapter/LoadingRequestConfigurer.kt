/*
 * Routes success to ProgressObserver and errors to ErrorLogHandler, which toasts the message.
 */
package app.adapter

import app.request.RequestBuilder

class LoadingRequestConfigurer(
    private val owner: VideoViewModel,
) : (RequestBuilder) -> Unit {
    override fun invoke(p1: RequestBuilder) {
        p1.onSuccess = ProgressObserver(owner)
        p1.onError(ErrorLogHandler)
    }
}
