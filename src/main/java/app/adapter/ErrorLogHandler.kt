/*
 * Error callback that shows only the message argument as a toast.
 */
package app.adapter

import app.ui3.ToastUtils

object ErrorLogHandler : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        ToastUtils.show(0, p3)
    }
}
