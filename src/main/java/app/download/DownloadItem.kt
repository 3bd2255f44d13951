package app.download

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * A download task and its stored row (app.storage.SourceDao): the video [id], the play address
 * [url] and the key its m3u8 cache is kept under [taskUrl], the local [folder] and [fileName], and
 * for a series ([isSeries]) the season and episode with their ids and names.
 *
 * [status]: -1 waiting, 1 preparing, 2 downloading, 3 done, 4 and 7 failed, 5 paused, 6 out of
 * storage. [progress] is the done fraction (0 to 1) and [speed] bytes a second. [checked] is the
 * selection in the lists' edit mode. The Java list rows read [imageUrl], [thumbUrl], [uiState],
 * [count] and [showCount] directly.
 */
data class DownloadItem(
    var id: Int = 0,
    var title: String? = null,
    var url: String = "",
    var taskUrl: String? = null,
    var fileName: String? = null,
    var folder: String? = null,
    /** Size of the file to fetch in bytes, 0 when unknown. */
    var length: Long = 0L,
    var quality: String? = null,
    var sourceName: String? = null,
    var isSeries: Boolean = false,
    var season: Int = 0,
    var episode: Int = 0,
    var seasonId: Int = 0,
    var episodeId: Int = 0,
    var ssName: String? = null,
    var epName: String? = null,
    /** Number of episodes of the series that are downloaded. */
    var episodes: Int = 0,
    var status: Int = 0,
    var progress: Float = 0f,
    var speed: Long = 0L,
    /** Two detail texts of the row, shown joined by a dot. */
    var firstInfo: String? = null,
    var secondInfo: String? = null,
    /** Folder of the task under movieDown. */
    var path: String? = null,
) : Serializable {
    @JvmField var imageUrl: String? = null
    @JvmField var thumbUrl: String? = null
    @JvmField var uiState: Int = 0
    @JvmField var count: Int = 0
    @JvmField var showCount: Boolean = false
    @JvmField var sizeInfo: DownloadProgress? = null

    var totalSizeText: String? = null
    var downloading: Boolean = false
    var checked: Boolean = false

    val isChecked: Boolean get() = checked
    var selected: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /** Other names of the fields above, as the trackers and some lists use them. */
    val videoId: Int get() = id
    val name: String get() = title ?: ""
    val isEpisode: Boolean get() = isSeries
    val isTv: Boolean get() = isSeries
    val seasonID: Long get() = seasonId.toLong()
    val episodeID: Long get() = episodeId.toLong()
    val eps: Int get() = episode
    val videoTitle: String? get() = title
    val videoUrl: String get() = url
    val videoClarity: String? get() = quality
    val infoStart: String? get() = firstInfo
    val infoEnd: String? get() = secondInfo

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<DownloadItem>() {
            override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean =
                oldItem.id == newItem.id && oldItem.seasonId == newItem.seasonId && oldItem.episodeId == newItem.episodeId

            override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean =
                oldItem == newItem && oldItem.checked == newItem.checked
        }
    }
}
