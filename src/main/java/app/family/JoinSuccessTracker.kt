/*
 * Completes a successful join: logs a join_family event with the code, from_search set to false
 * and the email if present, then runs onConfirm, refreshes user info, toasts success and dismisses
 * the dialog.
 */
package app.family

import app.viewmodel.EventTracker
import app.viewmodel.MainViewModel
import app.ui3.ToastUtils

class JoinSuccessTracker(private val dialog: JoinFamilyDialog, private val code: String) : (String?) -> Unit {
    override fun invoke(value: String?) {
        val viewModel = MainViewModel.viewModel
        val params = mutableMapOf<String, Any>("code" to code, "from_search" to false)
        // A blank email is left out of the event parameters.
        val email = viewModel.userInfo.value.email?.takeIf { it.isNotBlank() }
        if (email != null) {
            params["email"] = email
        }
        EventTracker.logEvent("join_family", params, null)
        dialog.onConfirm?.invoke()
        viewModel.refreshUserInfo(null)
        ToastUtils.show(0, viewModel.countriesState.value.c_success)
        dialog.dismissAllowingStateLoss()
    }
}
