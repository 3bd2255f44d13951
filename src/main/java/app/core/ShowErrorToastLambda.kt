/*
 * Shared error callback that toasts msg, ignoring code and error.
 */
package app.core

import app.ui3.ToastUtils

object ShowErrorToastLambda : (Int, Throwable?, String?) -> Unit {
    override fun invoke(code: Int, error: Throwable?, msg: String?) {
        ToastUtils.show(msg)
    }
}
