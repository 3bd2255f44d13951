/*
 * Handles final-join errors the same way as JoinErrorHandler: 61 sets infoReady, 62 sets
 * joinError, and anything else toasts the server message.
 */
package app.family

import app.ui3.ToastUtils

class JoinRequestErrorHandler(private val dialog: JoinFamilyDialog) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, msg: String?) {
        when (code) {
            61 -> dialog.infoReady.value = true
            62 -> dialog.joinError.value = true
            else -> ToastUtils.show(0, msg)
        }
    }
}
