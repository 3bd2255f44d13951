package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A live channel, or one of the player's channel choices: the live type and channel lists, the
 * live menu and the detail screen's player choices. The channel rows read [name] and [status],
 * the choice rows [title], [subtitle] and [selected]. [id] is the video the channel plays.
 */
data class DeviceInfo(
    var id: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var status: String? = null,
    @JvmField var title: String? = null,
    @JvmField var subtitle: String? = null,
) {
    /** The choice the player is on. */
    @JvmField var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<DeviceInfo>() {
            override fun areItemsTheSame(oldItem: DeviceInfo, newItem: DeviceInfo): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DeviceInfo, newItem: DeviceInfo): Boolean =
                oldItem == newItem && oldItem.selected == newItem.selected
        }
    }
}
