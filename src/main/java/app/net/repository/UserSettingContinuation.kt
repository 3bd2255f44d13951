/*
 * Serializes reminder settings to a JSON list string and saves it via safeApiCall.
 */
package app.net.repository

import app.model.ReminderItem
import app.util.JsonUtil

suspend fun Repository.saveUserSetting(settings: List<ReminderItem>) = safeApiCall {
    val adapter = JsonUtil.listAdapter(ReminderItem::class.java)
    val data = adapter.toJson(settings)
    service.saveUserSetting(data)
}
