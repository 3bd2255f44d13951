/*
 * Saves a check-in reminder as two user settings, the notification topic and the time written as
 * text, in a single repository call wrapped by `apiClient.request`, and returns whatever that call
 * yields.
 */
package app.dialog

import app.net.repository.AppServices
import app.net.repository.saveUserSetting
import app.model.ReminderItem

suspend fun saveReminder(topic: String, time: Int): Any? {
    val settings = listOf(
        ReminderItem(key = "reminder_notification_topic", type = "check_in", value = topic),
        ReminderItem(key = "reminder_time", type = "check_in", value = time.toString())
    )
    return AppServices.apiClient.request { AppServices.repository.saveUserSetting(settings) }
}
