/*
 * Shows the server message as a toast and ignores the code and throwable.
 */
package app.feedback2

import app.ui3.ToastUtils

internal object LogErrorHandler : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtils.show(0, message)
    }
}
