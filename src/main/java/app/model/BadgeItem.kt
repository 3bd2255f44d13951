package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * One of the user's feedback threads in the feedback history. [type] 1 means it has a reply the
 * user has not read, which sets the badge on the mine tab.
 */
data class BadgeItem(
    var id: Int = 0,
    @JvmField var type: Int = 0,
    @JvmField var info: BadgeInfo? = null,
) {
    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<BadgeItem>() {
            override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean = oldItem == newItem
        }
    }
}
