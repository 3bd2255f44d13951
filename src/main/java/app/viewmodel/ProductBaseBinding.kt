package app.viewmodel

import app.request.RequestBuilder
import model.UserInfo

/**
 * The callbacks of the VIP re-check that VipCheckCallback starts for a signed-in user who is not
 * VIP: the answer's VIP time is merged into [user] (VipInfoHandler); a failed check signs the user
 * in as they are, as an answer without VIP does.
 */
class ProductBaseBinding(
    private val user: UserInfo,
    private val store: MainViewModel,
    private val callback: ((Boolean) -> Unit)?,
) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        val handler = VipInfoHandler(user, store, callback)
        builder.onSuccess = handler
        builder.onError = { _, _, _ -> handler(null) }
    }
}
