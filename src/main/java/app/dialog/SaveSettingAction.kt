/*
 * Handles the boolean result of a reminder save made from a `ReminderTimeDialog`. It always hides
 * the loading state first. On success it stores `value` as the check-in notification topic and
 * dismisses; on failure it shows the failure toast and keeps the dialog open.
 */
package app.dialog

import app.viewmodel.MainViewModel
import app.viewmodel.UserPreferences
import app.ui3.ToastUtils
import reminder.ReminderTimeDialog

class SaveSettingAction(
    val dialog: ReminderTimeDialog,
    val value: String
): (Boolean) -> kotlin.Unit {

    override fun invoke(p1: Boolean) {
        dialog.hideLoading()
        if (p1) {
            UserPreferences.instance.checkInNotificationTopic = value
            dialog.dismissAllowingStateLoss()
        } else {
            ToastUtils.show(0, MainViewModel.viewModel.countriesState.value.c_fail)
        }
    }

}
