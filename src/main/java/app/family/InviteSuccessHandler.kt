/*
 * On a successful invite, runs the dialog's onConfirm callback, toasts success and dismisses the
 * dialog even after its state is saved.
 */
package app.family

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel

class InviteSuccessHandler(private val dialog: FamilyInviteDialog) : (String?) -> Unit {
    override fun invoke(value: String?) {
        dialog.onConfirm?.invoke()
        ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_success)
        dialog.dismissAllowingStateLoss()
    }
}
