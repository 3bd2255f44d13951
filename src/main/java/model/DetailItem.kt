package model

import androidx.recyclerview.widget.DiffUtil

/**
 * A video the user set a reminder for (the reminder list): its [videoId], [title], [cover] image,
 * [intro], [score], comma-separated [tags], [type] ("Movie" or other) and air times. [badge] 1
 * marks an update since the user last looked.
 */
data class DetailItem(
    var videoId: Int = 0,
    var title: String = "",
    var cover: String? = null,
    var intro: String? = null,
    var score: Float = 0f,
    var tags: String = "",
    var type: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var badge: Int = 0,
    /** The reminder's state: with [type] "COME", 0 means the video is not out yet (it opens the preview). */
    var state: Int = 0,
) {
    /** The cover and intro as the list row names them. */
    val imageUrl: String? get() = cover
    val subtitle: String? get() = intro

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<DetailItem>() {
            override fun areItemsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean = oldItem.videoId == newItem.videoId

            override fun areContentsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean = oldItem == newItem
        }
    }
}
