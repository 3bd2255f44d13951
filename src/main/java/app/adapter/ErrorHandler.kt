/*
 * Shows the error message as a toast and clears the owner's cover URI. The numeric code and the
 * throwable are ignored.
 */
package app.adapter

import app.ui3.ToastUtils

class ErrorHandler(private val owner: VideoViewModel) : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(i: Int?, th: Throwable?, message: String?) {
        ToastUtils.showToast(message)
        owner.coverUri.setValue(null)
    }
}
