/*
 * Sets the password-reset success callback. Any non-null result shows a success toast and finishes
 * the activity without changing login state.
 */
package handlers

import app.account.ResetPasswordActivity
import com.architecture.R
import app.request.RequestBuilder
import app.ui3.ToastUtils

class ResetPasswordSubmitRequest(private val activity: ResetPasswordActivity) : (RequestBuilder) -> Unit {
    override fun invoke(it: RequestBuilder) {
        it.onSuccess = { res: Any? ->
            if (res != null) {
                ToastUtils.show(R.string.success)
                activity.finish()
            }
        }
    }
}
