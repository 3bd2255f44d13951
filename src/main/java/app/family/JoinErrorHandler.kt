/*
 * Turns join-check errors into dialog flags: 61 sets infoReady, 62 sets joinError, and other codes
 * toast the message; either flag then refreshes the hint.
 */
package app.family

import app.ui3.ToastUtils

class JoinErrorHandler(private val dialog: JoinFamilyDialog) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, msg: String?) {
        when (code) {
            61 -> dialog.infoReady.value = true
            62 -> dialog.joinError.value = true
            else -> ToastUtils.show(0, msg)
        }
    }
}
