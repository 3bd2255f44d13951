package app.model.bean

import androidx.recyclerview.widget.DiffUtil
import com.k.p.pojo.SubjectInfo

/**
 * An entry of the player's choice lists: episodes, servers and subtitles. For a subtitle, [name]
 * is its language and [title] the address of its file; for a play address, [url] and [quality].
 * [selected] (alias [checked]) marks the entry in use.
 */
data class EpisodeBean(
    var id: String = "0",
    var name: String = "",
    var title: String = "",
    var url: String? = null,
    var quality: String? = null,
    var source: String? = null,
    @JvmField var selected: Boolean = false,
) {
    var checked: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /** [selected] under the name the player code uses. */
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /** What a row shows for an entry with no [name]: a play address's [quality] (e.g. "1080P"). */
    val fallbackName: String get() = quality ?: ""

    // As an episode of a series: its number in the season, the server's episode id (a number,
    // possibly written "12.0"), its name; as a season row: the season's episodes.
    var episode: Int = 0
    var number: Int = 0
    var episodeId: String = "0"
    var epName: String? = null
    var subEpisodes: List<EpisodeBean>? = null

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<EpisodeBean>() {
            override fun areItemsTheSame(oldItem: EpisodeBean, newItem: EpisodeBean): Boolean =
                oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: EpisodeBean, newItem: EpisodeBean): Boolean = oldItem == newItem
        }

        /**
         * The subtitle list of a play source: one entry per subject (label as the language, url
         * as the file). The entry to use is the first whose language is selected among [items],
         * else the first one.
         */
        @JvmStatic
        fun fromSubjects(subjects: List<SubjectInfo>, items: List<EpisodeBean>?): Pair<Int, List<EpisodeBean>> {
            val list = subjects.mapIndexed { index, subject ->
                EpisodeBean(id = index.toString(), name = subject.label ?: "", title = subject.url ?: "", url = subject.url)
            }
            val chosen = items?.firstOrNull { it.selected }?.name
            val index = list.indexOfFirst { chosen != null && it.name == chosen }
            return Pair(if (index >= 0) index else 0, list)
        }

        /**
         * The subtitle list from the movie's own entries: each entry's quality label is its
         * language and its url the file. The entry to use is the first selected one, else the
         * first one.
         */
        @JvmStatic
        fun fromItems(items: List<EpisodeBean>): Pair<Int, List<EpisodeBean>> {
            val list = items.mapIndexed { index, item ->
                item.copy(
                    id = index.toString(),
                    name = item.quality ?: item.name,
                    title = item.url ?: item.title,
                )
            }
            val index = list.indexOfFirst { it.selected }
            return Pair(if (index >= 0) index else 0, list)
        }
    }
}
