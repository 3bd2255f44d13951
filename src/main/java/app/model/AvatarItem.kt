package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A trailer or short video: the trailer lists of the detail screens and the short-video pager.
 * [id] is the trailer's id at the trailer source (its play address is looked up by it and stored
 * in [trailerUrl]); [videoId] is the full video it belongs to and [youtubeId] its id on the video
 * site. [isAd] marks the ad slot the short-video pager inserts. Java bindings read the display
 * fields directly; the trailer cards read [posterUrl], the preview list [imageUrl] and the pager
 * [coverUrl].
 */
data class AvatarItem(
    var id: String = "",
    var videoId: Int = 0,
    var youtubeId: String = "",
    @JvmField var title: String = "",
    @JvmField var name: String = "",
    var trackName: String = "",
    var videoUrl: String = "",
    var trailerUrl: String? = null,
    var coverUrl: String = "",
    @JvmField var posterUrl: String? = null,
    @JvmField var imageUrl: String? = null,
    @JvmField var rating: Float = 0f,
    var hasVideo: Boolean = false,
    var isAd: Boolean = false,
) {
    companion object {
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<AvatarItem>() {
            override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean =
                oldItem.id == newItem.id && oldItem.isAd == newItem.isAd

            override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean = oldItem == newItem
        }
    }
}
