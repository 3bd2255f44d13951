/*
 * Wires a RequestBuilder so success refreshes user info, and errors show a toast and hide loading.
 */
package app.core

import app.request.RequestBuilder
import app.settings.SetAccountScreen

class CrLaunchLambda(private val owner: SetAccountScreen) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = CrRequestLambda(owner)
        it.onError = CrErrorLambda(owner)
    }
}
