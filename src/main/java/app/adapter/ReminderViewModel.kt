/*
 * Holds the ReminderAdapter that ReminderListCoroutine fills with paged data.
 */
package app.adapter

import app.base.BaseViewModel
import app.ui.adapter3.ReminderAdapter

class ReminderViewModel : BaseViewModel() {

    @JvmField
    val reminders = ReminderAdapter()

}
