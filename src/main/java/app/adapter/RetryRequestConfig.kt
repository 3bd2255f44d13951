/*
 * Configures a request builder so that success calls the given FinishActivityLambda through
 * SuccessCallbackInvoker and errors go to DissolveErrorToast.
 */
package app.adapter

import app.request.RequestBuilder
import vip.FinishActivityLambda

class RetryRequestConfig(private val onRetry: FinishActivityLambda) :
    Function1<RequestBuilder, Unit> {
    override fun invoke(request: RequestBuilder) {
        request.apply {
            onSuccess = SuccessCallbackInvoker(onRetry)
            onError = DissolveErrorToast
        }
    }
}
