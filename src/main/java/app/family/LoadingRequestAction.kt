/*
 * Casts its argument to RequestBuilder, failing on other types, and sets its onSuccess to
 * DismissAfterConfirm for the dialog.
 */
package app.family

import app.request.RequestBuilder

class LoadingRequestAction(val dialog: TransformVipDialog) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val requestBuilder: RequestBuilder = result as RequestBuilder
        requestBuilder.onSuccess = DismissAfterConfirm(dialog)
    }

}
