package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A genre or category entry: the genre list of the init config (UserPreferences.genres), the
 * category screen's rows and the filter tabs, and the preset the filter screen opens with.
 *
 * [viewType] is the category row kind (1 an entry, 2 a group header keyed by [key]); [label] the
 * tab text when it differs from [title]. The filter preset fields are [type] (the video kind),
 * [sort], [regionCode] and [year].
 */
data class BannerInfo(
    var id: Int = 0,
    var title: String = "",
    var subtitle: String? = null,
    var label: String? = null,
    var key: String = "",
    var viewType: Int = 0,
    var type: String = "",
    var sort: String = "",
    var regionCode: String = "",
    var year: String? = null,
) : JsonParcelable() {

    /** The genre's name, as the genre matching and the tracking call it. */
    val name: String get() = title

    companion object {
        @JvmField
        val CREATOR = Creator(BannerInfo::class.java)

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<BannerInfo>() {
            override fun areItemsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean =
                oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

            override fun areContentsTheSame(oldItem: BannerInfo, newItem: BannerInfo): Boolean =
                oldItem == newItem
        }
    }
}
