package bean

import androidx.recyclerview.widget.DiffUtil

/**
 * An option of the player menus: a quality of the current video (its [qName], play [url], the
 * [header] sent with it, the line's address [linkUrl] and the number of lines [videoSize]), or a
 * playback speed (only the label). [selected] marks the option in use; [locked] one that needs
 * VIP.
 */
data class VideoSource(
    var qName: String? = null,
    var header: String? = null,
    var url: String? = null,
    var linkUrl: String? = null,
    var videoSize: Int = 0,
    var selected: Boolean = false,
    var locked: Boolean = false,
) {
    /** A speed option: its label and whether it is the one in use. */
    constructor(qName: String, isSelected: Boolean) : this(qName = qName, selected = isSelected)

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }

    val label: String? get() = qName

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<VideoSource>() {
            override fun areItemsTheSame(oldItem: VideoSource, newItem: VideoSource): Boolean = oldItem.qName == newItem.qName

            override fun areContentsTheSame(oldItem: VideoSource, newItem: VideoSource): Boolean = oldItem == newItem
        }
    }
}
