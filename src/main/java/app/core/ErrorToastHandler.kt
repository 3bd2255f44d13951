/*
 * Request error callback that toasts the message and ignores the code and exception.
 */
package app.core

import app.ui3.ToastUtils

object ErrorToastHandler : (
    Int,
    Throwable,
    String,
) -> Unit {

    override fun invoke(
        code: Int,
        e: Throwable,
        message: String,
    ) {
        ToastUtils.show(
            message,
        )
    }
}
