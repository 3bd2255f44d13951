/*
 * Stores the item's value, or null for a null item, in both cachedToken and
 * UserPreferences.bSearchKey.
 */
package app.viewmodel

import app.model.ReminderItem

class SearchKeyUpdater(
    private val holder: MainViewModel
) : (ReminderItem?) -> Unit {
    override fun invoke(item: ReminderItem?) {
        val value = item?.value
        holder.cachedToken = value
        UserPreferences.bSearchKey = value
    }
}
