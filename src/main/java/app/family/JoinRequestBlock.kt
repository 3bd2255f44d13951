/*
 * Wires the join-check step: success opens the confirmation through JoinSuccessHandler, and errors
 * set the dialog's flags through JoinErrorHandler.
 */
package app.family

import app.request.RequestBuilder

class JoinRequestBlock(private val dialog: JoinFamilyDialog, private val code: String)
    : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = JoinSuccessHandler(dialog, code)
        builder.onError = JoinErrorHandler(dialog)
    }
}
