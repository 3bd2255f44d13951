package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A day of the check-in calendar (UserPreferences.checkInLogs): [date] as yyyyMMdd, [day] of the
 * month, and [type], null while the day is not checked in, else how it was (1 with a reward).
 */
data class ItemModel(
    var date: String? = null,
    var day: Int = 0,
    var type: Int? = null,
) {
    val dayOfMonth: Int get() = day

    /** The year and month of [date]; 0 when the date is missing or malformed. */
    val year: Int get() = date?.takeIf { it.length >= 8 }?.substring(0, 4)?.toIntOrNull() ?: 0
    val month: Int get() = date?.takeIf { it.length >= 8 }?.substring(4, 6)?.toIntOrNull() ?: 0

    companion object {
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<ItemModel>() {
            override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean = oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean = oldItem == newItem
        }
    }
}
