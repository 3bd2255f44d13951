/*
 * Handles a code and message for VipFragment. It first closes the owning screen, then code 0
 * refreshes user info and shows a toast, code 7 shows ErrorDialog, and any other code shows msg.
 */
package app.detail

import dialog.ErrorDialog
import kotlin.jvm.internal.Lambda
import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class ErrorHandlerLambda(val fragment: VipFragment) : Lambda<Unit>(2), (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        val activity = fragment.ownerActivity
        if (activity != null) {
            activity.close()
        }
        if (code != 0) {
            if (code != 7) {
                ToastUtils.show(0, msg)
            } else {
                ErrorDialog().show(fragment)
            }
        } else {
            // Only the success code refreshes the shared user info, passing null.
            MainViewModel.viewModel.refreshUserInfo(null)
            ToastUtils.show(0, msg)
        }
    }
}
