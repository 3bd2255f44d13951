/*
 * Handles invite request errors: code 61 raises the dialog's codeSuccess flag, 66 shows the
 * expired toast, and any other code toasts the server message.
 */
package app.family

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class InviteErrorHandler(private val dialog: FamilyInviteDialog) :
    (Int?, Throwable?, String?) -> Unit {
    override fun invoke(code: Int?, error: Throwable?, msg: String?) {
        when (code) {
            61 -> {
                dialog.codeSuccess.value = true
            }

            66 -> {
                ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.family_toast_add_expired)
            }

            else -> ToastUtils.show(0, msg)
        }
    }
}
