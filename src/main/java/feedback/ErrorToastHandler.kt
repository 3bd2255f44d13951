/*
 * Shows the failure message as a toast, ignoring the code and throwable.
 */
package feedback

import app.ui3.ToastUtils.showToast

object ErrorToastHandler : (Int?, Throwable, String?) -> Unit {
	override fun invoke(code: Int?, error: Throwable, message: String?) {
		showToast(0, message)
	}
}
