/*
 * Sets a LoginRequestSender for SetEmailScreen as the builder's request and registers
 * ShowErrorToastLambda so failures show their message as a toast.
 */
package app.core

import app.net.LoginRequestSender
import app.request.RequestBuilder
import app.settings.SetEmailScreen

class CsRequestLambda(private val request: SetEmailScreen) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
                it.request = LoginRequestSender(request)
                it.onError(
                    ShowErrorToastLambda
                )
    }
}
