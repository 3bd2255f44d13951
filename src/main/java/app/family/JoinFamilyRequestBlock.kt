/*
 * Wires the final join request: success runs JoinSuccessTracker with the code, and errors go to
 * JoinRequestErrorHandler on the same dialog.
 */
package app.family

import app.request.RequestBuilder

class JoinFamilyRequestBlock(
    private val dialog: JoinFamilyDialog,
    private val code: String
) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.onSuccess = JoinSuccessTracker(dialog, code)
        builder.onError = JoinRequestErrorHandler(dialog)
    }
}
