/*
 * Account-request error callback that toasts the message and hides loading, ignoring code and
 * error.
 */
package app.core

import app.settings.SetAccountScreen
import app.ui3.ToastUtils

class CrErrorLambda(private val owner: SetAccountScreen) : (Int, Throwable?, String?) -> Unit {
    override fun invoke(code: Int, error: Throwable?, msg: String?) {
                ToastUtils.show(msg)
                owner.hideLoading()
    }
}
