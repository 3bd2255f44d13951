/*
 * Sets only the success callback, so a finished password change toasts and closes
 * UpdatePasswordScreen.
 */
package app.core

import app.request.RequestBuilder
import app.settings.UpdatePasswordScreen

class CuRequestLambda( private val owner: UpdatePasswordScreen) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
               it.onSuccess = CuFinishLambda(owner)
    }
}
