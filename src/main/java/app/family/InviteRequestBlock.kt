/*
 * Wires an invite request's success and error callbacks to handlers that share the same
 * FamilyInviteDialog.
 */
package app.family

import app.request.RequestBuilder

class InviteRequestBlock(private val dialog: FamilyInviteDialog) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = InviteSuccessHandler(dialog)
        builder.onError = InviteErrorHandler(dialog)
    }
}
