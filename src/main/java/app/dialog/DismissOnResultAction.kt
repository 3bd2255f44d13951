/*
 * Handles the boolean result of a request made from a `ReminderTimeDialog`. It always hides the
 * loading state first. On success it clears the stored check-in topic and dismisses the dialog; on
 * failure it shows the failure toast and leaves the dialog open.
 */
package app.dialog

import app.ui3.ToastUtils
import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import reminder.ReminderTimeDialog

class DismissOnResultAction(val dialog: ReminderTimeDialog): (Boolean) -> kotlin.Unit {

    override fun invoke(p1: Boolean) {
        dialog.hideLoading()
        if (p1) {
            UserPreferences.instance.checkInNotificationTopic = null
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
        }
    }

}
