/*
 * Error callback that ignores the code and the throwable and shows only the message as an error
 * toast.
 */
package app.detail

import app.ui3.ToastUtils

object ErrorLogHandler : (Int, Throwable, String?) -> Unit {
	override fun invoke(code: Int, error: Throwable, message: String?) {
		ToastUtils.showError(0,message)
	}
}
